// Stand-in for the Cast SDK's CastStatusCodes (the Cast framework is not served by any registry
// here): the Cast-specific status codes that CastUtil names.
package com.google.android.gms.cast;

public final class CastStatusCodes {
    public static final int AUTHENTICATION_FAILED = 2000;
    public static final int INVALID_REQUEST = 2001;
    public static final int CANCELED = 2002;
    public static final int NOT_ALLOWED = 2003;
    public static final int APPLICATION_NOT_FOUND = 2004;
    public static final int APPLICATION_NOT_RUNNING = 2005;
    public static final int MESSAGE_TOO_LARGE = 2006;
    public static final int MESSAGE_SEND_BUFFER_TOO_FULL = 2007;

    private CastStatusCodes() {
    }
}

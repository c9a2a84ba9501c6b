// Stand-in for the Cast framework's SessionProvider (not served by any registry here): only the
// type that OptionsProvider lists.
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
}

// Stand-in for Fabric (Crashlytics/Fabric is not served by any registry here): takes the kits it
// is started with and keeps them; nothing is reported anywhere.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class Fabric {
    private static Fabric sSingleton;

    private final List<Kit> mKits;

    private Fabric(List<Kit> kits) {
        mKits = kits;
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (sSingleton == null) {
            sSingleton = new Fabric(Arrays.asList(kits));
        }
        return sSingleton;
    }
}

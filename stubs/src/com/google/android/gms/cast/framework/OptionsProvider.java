// Stand-in for the Cast framework's OptionsProvider (not served by any registry here): the app
// class, named in the manifest, that supplies the cast options.
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

public interface OptionsProvider {
    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}

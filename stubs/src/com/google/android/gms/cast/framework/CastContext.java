// Stand-in for the Cast framework's CastContext (not served by any registry here): one shared
// instance per process. No device is ever found, so the cast state stays NO_DEVICES_AVAILABLE and
// registered state listeners never fire.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.concurrent.CopyOnWriteArrayList;

public class CastContext {
    /** Manifest meta-data naming the app's OptionsProvider, as the Cast framework reads it. */
    static final String OPTIONS_PROVIDER_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

    private static CastContext sInstance;

    private final Context mContext;
    private final SessionManager mSessionManager = new SessionManager();
    private final CopyOnWriteArrayList<CastStateListener> mCastStateListeners = new CopyOnWriteArrayList<>();
    private CastOptions mCastOptions;

    private CastContext(Context context) {
        mContext = context;
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CastContext(context.getApplicationContext());
        }
        return sInstance;
    }

    public SessionManager getSessionManager() {
        return mSessionManager;
    }

    public int getCastState() {
        return CastState.NO_DEVICES_AVAILABLE;
    }

    public void addCastStateListener(CastStateListener listener) {
        mCastStateListeners.addIfAbsent(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        mCastStateListeners.remove(listener);
    }

    /**
     * Built on first use by the OptionsProvider that the manifest names.
     */
    public synchronized CastOptions getCastOptions() {
        if (mCastOptions == null) {
            try {
                ApplicationInfo info = mContext.getPackageManager()
                        .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
                String providerClassName = info.metaData == null ? null : info.metaData.getString(OPTIONS_PROVIDER_KEY);
                if (providerClassName == null) {
                    throw new IllegalStateException("The manifest has no meta-data " + OPTIONS_PROVIDER_KEY);
                }
                OptionsProvider provider = (OptionsProvider) Class.forName(providerClassName).getDeclaredConstructor().newInstance();
                mCastOptions = provider.getCastOptions(mContext);
            } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
                throw new IllegalStateException("Failed to create the cast options", e);
            }
        }
        return mCastOptions;
    }
}

package com.torlator.awe.auth.ui;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import com.syladex.awe.core.auth.AuthProvider;
import com.syladex.awe.core.mvp.MvpView;
import com.google.common.base.Optional;

/**
 * A view for showing the most recently used login provider.
 */
public interface AuthProviderView extends MvpView {

    /**
     * Receives an absent value when no provider is known, and must be called on the main thread.
     */
    @UiThread
    void showAuthProvider(@NonNull Optional<AuthProvider> authProvider);

    /**
     * Asked to open the provider's logo click redirect URL.
     */
    @UiThread
    void launchProviderUri(@NonNull Uri uri);
}

package com.torlator.awe.auth.ui;

import android.support.annotation.Nullable;

import com.syladex.awe.core.auth.AuthProvider;
import com.syladex.awe.core.mvp.MvpPresenter;

/**
 * A presenter for showing the most recently used login provider.
 */
public interface AuthProviderPresenter extends MvpPresenter<AuthProviderView> {

    /**
     * Accepts null when no provider is known; callers need not check first.
     */
    void onProviderClicked(@Nullable AuthProvider authProvider);
}

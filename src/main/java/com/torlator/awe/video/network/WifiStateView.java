package com.torlator.awe.video.network;

import com.syladex.awe.core.mvp.MvpView;

/**
 * View driven by WifiStatePresenter. It shows or dismisses the lost-connection dialog, or leaves
 * the screen.
 */
@Deprecated
public interface WifiStateView extends MvpView {
    /**
     * Show a dialog informing the user that wifi is lost.
     */
    void showLostConnectionDialog();

    /**
     * Hide the lost connection dialog.
     */
    void dismissLostConnectionDialog();

    /**
     * Exit the current screen.
     */
    void exitScreen();
}

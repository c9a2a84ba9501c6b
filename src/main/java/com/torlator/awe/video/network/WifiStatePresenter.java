package com.torlator.awe.video.network;

import android.support.annotation.NonNull;

import com.torlator.awe.video.events.EventBus;
import com.syladex.awe.core.mvp.MvpPresenter;

/**
 * Presenter that reacts to connectivity changes for a WifiStateView and publishes wifi lost and
 * restored events on the bus it is given.
 */
@Deprecated
public interface WifiStatePresenter extends MvpPresenter<WifiStateView> {
    /**
     * Called when the user confirms the connection dialog.
     */
    void onDialogConfirmed();

    /**
     * Start the monitoring of wifi connection
     */
    void startMonitorConnection(@NonNull EventBus eventBus);

    /**
     * Stop the monitoring of wifi connection
     */
    void stopMonitorConnection();

}

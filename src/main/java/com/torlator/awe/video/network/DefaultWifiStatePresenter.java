/*
 * Listens for connectivity broadcasts while monitoring is on and applies the wifi-only video
 * option through an attached view. startMonitorConnection registers the receiver and keeps the
 * event bus until stopMonitorConnection unregisters it and drops the bus; attachView and
 * detachView hold the view separately. Each broadcast runs onConnectionStateChanged. With
 * wifi-only on, it shows or dismisses the lost-connection dialog and publishes a lost or restored
 * event. Otherwise it exits the screen once no network remains. Both the view and the bus are
 * nullable, so broadcasts and events outside those windows are dropped.
 */
package com.torlator.awe.video.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torlator.awe.video.events.Event;
import com.torlator.awe.video.events.EventBus;
import com.torlator.awe.video.events.wifi.WifiLostEvent;
import com.torlator.awe.video.events.wifi.WifiRestoredEvent;
import com.syladex.awe.android.util.NetworkTools;
import com.syladex.awe.core.options.user.UserOptions;

@Deprecated
public class DefaultWifiStatePresenter implements WifiStatePresenter {
    private final Context mContext;
    private final UserOptions mUserOptions;

    @Nullable
    private WifiStateView mView;
    @Nullable
    private EventBus mEventBus;

    private final BroadcastReceiver mBroadcastReceiver;

    public DefaultWifiStatePresenter(Context context, UserOptions userOptions) {
        mContext = context;
        mUserOptions = userOptions;

        // The intent's contents are ignored; every broadcast re-reads the current state through
        // NetworkTools.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onConnectionStateChanged();
            }
        };
    }

    /**
     * This method handles connection state changes and displays a dialog if
     * the user is online *without* a wifi connection. Note: The dialog
     * display only occurs if {@link UserOptions#VIDEO_OVER_WIFI_ONLY} is true.
     * This handles presenting/dismissing the dialogs as well as exiting the screen if the user is offline.
     */
    private void onConnectionStateChanged() {
        // A broadcast that arrives with no view attached is dropped, and nothing replays it when a
        // view attaches later.
        if (mView == null) return;

        // An unset option counts as true, so the wifi check applies by default.
        boolean wifiOnlyVideo = mUserOptions.retrieveOption(UserOptions.VIDEO_OVER_WIFI_ONLY).or(true);
        if (wifiOnlyVideo) {
            if (NetworkTools.isWifiConnected(mContext)) {
                mView.dismissLostConnectionDialog();
                publishEvent(new WifiRestoredEvent());
            } else {
                mView.showLostConnectionDialog();
                publishEvent(new WifiLostEvent());
            }
        } else if (!NetworkTools.isNetworkConnected(mContext)) {
            mView.exitScreen();
        }
    }

    /**
     * Before start or after stop there is no bus, so the event is silently discarded.
     */
    protected void publishEvent(@NonNull Event event) {
        if (mEventBus != null) {
            mEventBus.publish(event);
        }
    }

    @Override
    public void onDialogConfirmed() {
        if (mView != null) {
            mView.exitScreen();
        }
    }

    @Override
    public void startMonitorConnection(@NonNull EventBus eventBus) {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        mContext.registerReceiver(mBroadcastReceiver, filter);
        mEventBus = eventBus;
    }

    @Override
    public void stopMonitorConnection() {
        // Must follow startMonitorConnection, because Android throws IllegalArgumentException when
        // unregistering a receiver that is not registered.
        mContext.unregisterReceiver(mBroadcastReceiver);
        mEventBus = null;
    }

    @Override
    public void attachView(@NonNull WifiStateView view) {
        mView = view;
    }

    @Override
    public void detachView(@NonNull WifiStateView view) {
        mView = null;
    }
}

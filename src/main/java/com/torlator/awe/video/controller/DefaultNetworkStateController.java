/*
 * Watches connectivity while the activity is resumed and, when video is limited to Wi-Fi, shows a
 * dialog on a non-Wi-Fi connection and finishes the activity. init and the setters must run before
 * onResume, which uses the context and may show the dialog; onResume registers a connectivity
 * receiver and checks the current state, and onPause unregisters it. The receiver picks one branch
 * per broadcast: show the dialog and publish WifiLostEvent, finish an Activity context when
 * nothing is connected, or hide the dialog and publish WifiRestoredEvent on Wi-Fi. Dismissing the
 * dialog while still off Wi-Fi finishes the activity.
 */
package com.torlator.awe.video.controller;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.v4.app.FragmentManager;

import com.torlator.awe.R;
import com.torlator.awe.dialogs.SimpleDialogFragment;
import com.torlator.awe.video.events.Event;
import com.torlator.awe.video.events.EventBus;
import com.torlator.awe.video.events.wifi.WifiLostEvent;
import com.torlator.awe.video.events.wifi.WifiRestoredEvent;
import com.syladex.awe.android.util.NetworkTools;

import timber.log.Timber;

@Deprecated
public class DefaultNetworkStateController implements NetworkStateController {

    private SimpleDialogFragment mWifiDialog;
    private BroadcastReceiver mWifiStateReceiver = null;
    private EventBus mEventBus;
    private FragmentManager mFragmentManager;
    private boolean mVideoOverWifiOnly;
    private Context mContext;

    @Override
    public void init() {
        // The dialog is built once here and reused on every show.
        mWifiDialog = SimpleDialogFragment.newInstance(R.string.awe_video_over_lost_wifi_title, R.string.awe_video_over_wifi_only_message, R.string.ok);
        mWifiDialog.setManualListener(new SimpleDialogFragment.SimpleDialogListener2() {
            @Override
            public void onDialogClickPositiveButton(String tag, SimpleDialogFragment fragment) {
                // The positive button only dismisses; the dismiss listener set in showWifiDialog
                // then decides whether to finish.
                mWifiDialog.dismiss();
            }

            @Override
            public void onDialogClickNegativeButton(String tag, SimpleDialogFragment fragment) {
            }
        });
    }

    @Override
    public void setEventBus(EventBus eventBus) {
        mEventBus = eventBus;
    }

    @Override
    public void setVideoOverWifiOnly(boolean videoOverWifiOnly) {
        mVideoOverWifiOnly = videoOverWifiOnly;
    }

    @Override
    public void setFragmentManager(FragmentManager fragmentMgr) {
        mFragmentManager = fragmentMgr;
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public void onResume() {
        registerWifiStateReceiver();

        // The receiver is off while paused, so this check catches changes that happened meanwhile;
        // unlike the receiver it has no Wi-Fi-restored branch.
        if(needToShowLostWifiDialog()) {
            showWifiDialog();
        } else if(!NetworkTools.isNetworkConnected(mContext)) {
            onInvalidNetworkState();
        }
    }

    @Override
    public void onPause() {
        unregisterWifiStateReceiver();
    }

    protected void registerWifiStateReceiver() {
        // The null check keeps a repeated onResume from registering a second receiver.
        if (mWifiStateReceiver == null) {
            mWifiStateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Order matters: the Wi-Fi-only check runs first, so a mobile connection with
                    // the flag set shows the dialog rather than counting as connected.
                    if (needToShowLostWifiDialog()) {
                        showWifiDialog();
                        publishEvent(new WifiLostEvent());
                    } else if (!NetworkTools.isNetworkConnected(mContext)) {
                        onInvalidNetworkState();
                    } else if (NetworkTools.isWifiConnected(mContext)) {
                        hideWifiDialog();
                        publishEvent(new WifiRestoredEvent());
                    }
                }
            };

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            mContext.registerReceiver(mWifiStateReceiver, intentFilter);
        }
    }

    protected void unregisterWifiStateReceiver() {
        if (mWifiStateReceiver != null) {
            mContext.unregisterReceiver(mWifiStateReceiver);
            // Cleared so the next registerWifiStateReceiver builds and registers a new receiver.
            mWifiStateReceiver = null;
        }
    }

    protected boolean needToShowLostWifiDialog() {
        // While the fragment holds a dialog this returns false, so repeated broadcasts do not show
        // it again or republish WifiLostEvent.
        if(mWifiDialog != null && mWifiDialog.getDialog() != null) {
            return false;
        }

        if(!mVideoOverWifiOnly) {
            return false;
        }

        // Example: Wi-Fi only set, mobile data connected and Wi-Fi off gives true; no connection
        // at all gives false, leaving the no-network branch to finish.
        return NetworkTools.isNetworkConnected(mContext) && !NetworkTools.isWifiConnected(mContext);
    }

    protected void showWifiDialog() {
        mWifiDialog.show(mFragmentManager, "wifiOnly");
        // Running pending transactions creates the dialog now, so getDialog() below returns it for
        // the listener.
        mFragmentManager.executePendingTransactions();
        mWifiDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Rechecks at dismissal: if Wi-Fi returned meanwhile the activity stays open,
                // otherwise it finishes.
                if (NetworkTools.isNetworkConnected(mContext) && !NetworkTools.isWifiConnected(mContext) && mVideoOverWifiOnly) {
                    onInvalidNetworkState();
                }
            }
        });
    }

    protected void onInvalidNetworkState() {
        // Only an Activity context can be finished; with any other context this does nothing.
        if (mContext instanceof Activity) {
            ((Activity)mContext).finish();
        }
    }

    protected void hideWifiDialog() {
        if(mWifiDialog != null && mWifiDialog.getDialog() != null) {
            mWifiDialog.dismiss();
        }
    }

    protected final void publishEvent(Event evt) {
        // Without a bus the event is dropped and only logged.
        if (mEventBus != null) {
            mEventBus.publish(evt);
        } else {
            Timber.v("Could not publish event. EventBus was null");
        }
    }
}

package com.torlator.awe.cast.listener;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * Empty implementations of the RemoteMediaClient callbacks, so a subclass overrides only the
 * events it needs.
 */
public class SimpleRemoteMediaClientListener implements RemoteMediaClient.Listener {
    @Override
    public void onStatusUpdated() {

    }

    @Override
    public void onMetadataUpdated() {

    }
}

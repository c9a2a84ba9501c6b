/*
 * Supplies the media route chooser dialog as a subclass that reports its visibility on the
 * EventBus. The factory holds the bus and hands it to each new dialog fragment through
 * setEventBus. The fragment publishes a visible event when its dialog is created and a hidden
 * event after it is dismissed.
 */
package com.torlator.awe.cast.route;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.MediaRouteChooserDialogFragment;
import android.support.v7.app.MediaRouteDialogFactory;

import com.torlator.awe.video.events.EventBus;

public class VideoPlayerMediaRouteDialogFactory extends MediaRouteDialogFactory {
    private final EventBus mEventBus;

    public VideoPlayerMediaRouteDialogFactory(EventBus eventBus) {
        mEventBus = eventBus;
    }

    @NonNull
    @Override
    public MediaRouteChooserDialogFragment onCreateChooserDialogFragment() {
        MediaRouteChooserDialog mediaRouteChooserDialog = new MediaRouteChooserDialog();
        mediaRouteChooserDialog.setEventBus(mEventBus);
        return mediaRouteChooserDialog;
    }

    public static class MediaRouteChooserDialog extends MediaRouteChooserDialogFragment {
        /**
         * Set through a setter because fragments need a no-argument constructor. A fragment the
         * system recreates from saved state never gets a bus, which is why both publish calls
         * check for null.
         */
        private EventBus mEventBus;

        public void setEventBus(EventBus eventBus) {
            mEventBus = eventBus;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            if (mEventBus != null) {
                mEventBus.publish(new MediaRouteDialogVisibilityChangedEvent(true));
            }

            return super.onCreateDialog(savedInstanceState);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // Super runs first, so the hidden event is published after the fragment's own dismiss
            // handling.
            super.onDismiss(dialog);

            if (mEventBus != null) {
                mEventBus.publish(new MediaRouteDialogVisibilityChangedEvent(false));
            }
        }
    }
}

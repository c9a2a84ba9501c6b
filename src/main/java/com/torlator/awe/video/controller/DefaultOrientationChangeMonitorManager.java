package com.torlator.awe.video.controller;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.OrientationEventListener;

import com.torlator.awe.video.events.EventBus;
import com.torlator.awe.video.events.system.SystemOrientationChangeEvent;
import com.google.common.base.Preconditions;

import timber.log.Timber;

public class DefaultOrientationChangeMonitorManager implements OrientationChangeMonitorManager {

    @Nullable
    private OrientationChangeMonitorController mController;

    @Nullable
    private EventBus mEventBus;

    /**
     * Stays -1 until a controller is created, then holds the last display rotation seen.
     */
    private int mExistingDisplayRotation = -1;

    @Override
    public void onControllerCreated(@NonNull OrientationChangeMonitorController controller, @NonNull EventBus eventBus) {
        mController = Preconditions.checkNotNull(controller);
        mEventBus = Preconditions.checkNotNull(eventBus);

        // Initialize the "old" rotation to the current state, we only care about the differences for the event
        mExistingDisplayRotation = controller.getDisplayRotation();

        Timber.d("[onControllerCreated] enable");
        controller.enableOrientationChangeListener();
    }

    @Override
    public void onControllerDestroyed() {
        if (mController != null) {
            Timber.d("[onControllerDestroyed] disable");
            mController.disableOrientationChangeListener();
        }

        mController = null;
        mEventBus = null;
    }

    /**
     * Triggered on planned and abrupt orientation changes, some of which may not require us publishing an event
     * for.
     *
     * @param angle The angle of the rotation of the device, value [0, 359]
     */
    @Override
    public void onOrientationChange(int angle) {

        // Exclude if we or the angle are non-valid
        if (mController == null || angle == (OrientationEventListener.ORIENTATION_UNKNOWN)) {
            return;
        }

        // Angle changes alone publish nothing. An event goes out only when the display rotation
        // differs from the stored one, and each change publishes once.
        int currentRotation = mController.getDisplayRotation();
        if (mExistingDisplayRotation != currentRotation) {
            mExistingDisplayRotation = currentRotation;

            if (mEventBus != null) {
                mEventBus.publish(new SystemOrientationChangeEvent());
            }
        }

    }
}

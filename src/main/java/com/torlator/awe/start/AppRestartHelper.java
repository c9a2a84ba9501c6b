/*
 * Restarts the whole application process through ProcessPhoenix and reports whether the current
 * process is the temporary one used during such a restart.
 */
package com.torlator.awe.start;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.jakewharton.processphoenix.ProcessPhoenix;

import timber.log.Timber;

public class AppRestartHelper {

    public static boolean isRestartingProcess(@NonNull Context context) {
        return ProcessPhoenix.isPhoenixProcess(context);
    }

    public void restartApp(@NonNull Context context) {
        Timber.d("Restart Application");
        // Restart the app by creating a new process linked to a new home activity and killing the
        // old process.
        ProcessPhoenix.triggerRebirth(context, makeMainIntent(context));
    }

    /**
     * Builds a launch intent for this package's own launcher activity, and makeRestartActivityTask
     * clears any existing task so that activity starts as a fresh root. Throws
     * NullPointerException when the package has no launch activity.
     */
    public Intent makeMainIntent(Context context) {
        Intent homeIntent = context.getPackageManager().getLaunchIntentForPackage(
            context.getPackageName()
        );
        Preconditions.checkNotNull(homeIntent, "Intent null while restart application.");
        return Intent.makeRestartActivityTask(homeIntent.getComponent());
    }

}

/*
 * Contract for gating from a host Activity: call prepare() first, forward onCreate,
 * onSaveInstanceState and onActivityResult from the host, then call startGatingActivity(); the
 * outcome arrives through Callback.
 */
package com.syladex.awe.core.gating;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface GatingDelegate {

    interface Callback {
        void onGatingSucceeded();
        void onGatingFailed();
    }

    void prepare(@NonNull Activity activity, @NonNull Callback callback);

    void onCreate(@Nullable Bundle savedInstanceState);

    void onSaveInstanceState(@NonNull Bundle outState);

    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    void startGatingActivity();
}

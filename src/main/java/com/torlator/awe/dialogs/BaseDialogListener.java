package com.torlator.awe.dialogs;

import android.support.annotation.NonNull;

import timber.log.Timber;

/**
 * Each callback only logs at verbose level. Subclass it and override just the callbacks you need.
 */
public class BaseDialogListener implements DefaultDialogListener {
    /**
     * Shared instance for callers that must pass a listener but want nothing done. It holds no
     * state, so sharing it is harmless.
     */
    public static final BaseDialogListener NO_OPS_INSTANCE = new BaseDialogListener();

    /**
     * Called by the {@link DefaultDialogFragment} on a dialog click that has a positive button
     *
     * @param dialog that invoked the call.
     */
    @Override
    public void onDialogPositiveClicked(@NonNull DefaultDialogFragment dialog) {
        Timber.v("[onDialogPositiveClicked]: DIALOG: %s", dialog);
    }

    /**
     * Called by the {@link DefaultDialogFragment} on a dialog click that has a negative button
     *
     * @param dialog that invoked the call.
     */
    @Override
    public void onDialogNegativeClicked(@NonNull DefaultDialogFragment dialog) {
        Timber.v("[onDialogNegativeClicked]: DIALOG: %s", dialog);
    }

    /**
     * Called by the {@link DefaultDialogFragment} on a dialog click that has a neutral button
     *
     * @param dialog that invoked the call.
     */
    @Override
    public void onDialogNeutralClicked(@NonNull DefaultDialogFragment dialog) {
        Timber.v("[onDialogNeutralClicked]: DIALOG: %s", dialog);
    }

    /**
     * Called by the {@link DefaultDialogFragment} on a dialog that is cancelled and NOT dismissed.
     *
     * @param dialog that invoked the call.
     */
    @Override
    public void onDialogCancelled(@NonNull DefaultDialogFragment dialog) {
        Timber.v("[onDialogCancelled]: DIALOG: %s", dialog);
    }
}

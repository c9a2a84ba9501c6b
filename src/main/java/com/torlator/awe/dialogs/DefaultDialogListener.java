package com.torlator.awe.dialogs;

import android.support.annotation.NonNull;

/**
 * Standard listener methods that the DefaultDialogFragment can send back
 */
public interface DefaultDialogListener {

    /**
     * Called by the {@link DefaultDialogFragment} on a dialog click that has a positive button
     *
     * @param dialog that invoked from.
     */
    void onDialogPositiveClicked(@NonNull DefaultDialogFragment dialog);

    /**
     * Called by the {@link DefaultDialogFragment} on a dialog click that has a negative button
     *
     * @param dialog that invoked from.
     */
    void onDialogNegativeClicked(@NonNull DefaultDialogFragment dialog);

    /**
     * Called by the {@link DefaultDialogFragment} on a dialog click that has a neutral button
     *
     * @param dialog that invoked from.
     */
    void onDialogNeutralClicked(@NonNull DefaultDialogFragment dialog);

    /**
     * Called by the {@link DefaultDialogFragment} on a dialog that is cancelled and NOT dismissed.
     *
     * @param dialog that invoked from.
     */
    void onDialogCancelled(@NonNull DefaultDialogFragment dialog);
}

package com.torlator.awe.dialogs;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Provides the {@link DefaultDialogListener} for a dialog, so the dialog fragment does not need to know
 * which activity or fragment handles its callbacks.
 *
 * The String tag is a dialog identifier to distinguish between multiple dialogs from a single fragment.
 */
public interface DialogListenerProvider {
    /**
     * Returns null when no listener handles the given tag. Callers must check the result before
     * calling it.
     */
    @Nullable
    DefaultDialogListener provide(@NonNull String tag);
}

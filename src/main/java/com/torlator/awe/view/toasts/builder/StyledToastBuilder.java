package com.torlator.awe.view.toasts.builder;

import android.widget.Toast;

/*
 * Builds app specific styled toasts that look different than the system defaults.
 */
public interface StyledToastBuilder {

    Toast build(int resId);

    Toast build(String message);

    /**
     * In the default builder, length goes to Toast.setDuration unchanged.
     */
    Toast build(int resId, int length);

    Toast build(String message, int length);

}

package com.syladex.awe.core.uic;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Being a Factory2 lets it take part in view creation while layouts are inflated.
 */
public interface UicLayoutInflaterFactory extends LayoutInflater.Factory2 {

    /**
     * Necessarily required to init any framework components which must be installed during activity creation.
     */
    void install(@NonNull final Context context);

    /**
     * Creates an instantiation of a LayoutInflater which is appropriately configured for the UicLayoutInflaterFactory.
     * Callers might use this method to create a LayoutInflater as part of creating an Android Fragment.
     *
     * @return a configured LayoutInflater with any needed configuration or overrides in-place
     */
    @NonNull
    LayoutInflater getFragmentLayoutInflater(@NonNull final Context context,
                                             @NonNull final LayoutInflater layoutInflater);

    /**
     * Null when no foreground color is available for the given id.
     */
    @Nullable
    ColorStateList getForegroundColor(@NonNull final String id);

    /**
     * Returning null leaves creation of that view to the inflater's default behavior.
     */
    @Override
    @Nullable
    View onCreateView(View parent, String name, Context context, AttributeSet attrs);
}

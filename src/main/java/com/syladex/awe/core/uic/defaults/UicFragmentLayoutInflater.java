/*
 * LayoutInflater for fragments that sends each view it creates through the UIC factory first and
 * falls back to the default lookup. Clones keep the original inflater and the factory, so views
 * inflated under a new context are still styled.
 */
package com.syladex.awe.core.uic.defaults;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.syladex.awe.core.uic.UicLayoutInflaterFactory;

public class UicFragmentLayoutInflater extends LayoutInflater {

    private final Context mContext;
    private final LayoutInflater mOriginal;
    private final UicLayoutInflaterFactory mFactory;

    public UicFragmentLayoutInflater(Context context, LayoutInflater original, UicLayoutInflaterFactory factory) {
        super(original, context);
        mContext = context;
        mOriginal = original;
        mFactory = factory;
    }

    @Override
    public LayoutInflater cloneInContext(Context newContext) {
        // Clones wrap the original inflater rather than this one, so each clone holds a single
        // layer of wrapping.
        return new UicFragmentLayoutInflater(newContext, mOriginal, mFactory);
    }

    @Override
    protected View onCreateView(View parent, String name, @NonNull AttributeSet attrs) throws ClassNotFoundException {
        // Uses the context this inflater was built or cloned with, not the original's.
        View view = mFactory.onCreateView(parent, name, mContext, attrs);
        if (view != null) {
            return view;
        }

        // Reached only when the UIC factory could neither create a view for the tag nor find a
        // creator.
        return super.onCreateView(parent, name, attrs);
    }
}

package com.syladex.awe.core.uic;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Describes the core interface contract for components which can create a defined View type.
 *
 * @param <T> The concrete type of view to create, typically an android.view.View instance.
 */
public interface UicViewCreator<T extends View> {

    /**
     * The implementor may return a newly created View in response to this callback.
     *
     * @param parent  Parent view from where the View is inflated.
     * @param name    Fully qualified name of the view to be inflated. The name may contain a qualified package, or may just be a simple name.
     * @param context View Context to to inflate with, (may differ from context parent's actual context)
     * @param attrs   XML attrs of the Layout File.
     * @return Null for default behavior (or a newly created view) in response to this request.
     */
    @Nullable
    T createView(View parent, String name, Context context, AttributeSet attrs);

}

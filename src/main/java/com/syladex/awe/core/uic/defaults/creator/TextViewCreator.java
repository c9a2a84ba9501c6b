/*
 * Turns a text-widget name into a library styleable subclass. TextView, Button, EditText,
 * RadioButton and CheckedTextView each map to their Styleable counterpart, matched by either the
 * counterpart's canonical name or the stock widget's simple name. createView asks the protected
 * predicates in a fixed order and builds the first match from the context and attributes, and a
 * name that matches none gives null. A subclass can override a predicate to change what a name
 * maps to.
 */
package com.syladex.awe.core.uic.defaults.creator;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.syladex.awe.core.uic.UicViewCreator;
import com.syladex.awe.core.uic.styleable.StyleableButton;
import com.syladex.awe.core.uic.styleable.StyleableCheckedTextView;
import com.syladex.awe.core.uic.styleable.StyleableEditText;
import com.syladex.awe.core.uic.styleable.StyleableRadioButton;
import com.syladex.awe.core.uic.styleable.StyleableTextView;
import com.google.common.base.Objects;

public class TextViewCreator implements UicViewCreator<TextView> {

    @Override
    @Nullable
    public TextView createView(View parent, String name, Context context, AttributeSet attrs) {
        // Each predicate tests names the others don't, so at most one can accept a given name and
        // the order of the checks does not change the result.
        if (shouldReturnStyleableTextView(name)) {
            return new StyleableTextView(context, attrs);
        } else if (shouldReturnStyleableButton(name)) {
            return new StyleableButton(context, attrs);
        } else if (shouldReturnStyleableEditText(name)) {
            return new StyleableEditText(context, attrs);
        } else if (shouldReturnStyleableRadioButton(name)) {
            return new StyleableRadioButton(context, attrs);
        } else if (shouldReturnStyleableCheckedTextView(name)) {
            return new StyleableCheckedTextView(context, attrs);
        }
        return null;
    }

    /**
     * Example: "TextView" or the StyleableTextView canonical name both return true.
     * "android.widget.TextView" returns false, because it equals neither the bare simple name nor
     * the Styleable class name.
     */
    protected boolean shouldReturnStyleableTextView(String name) {
        String canonicalName = StyleableTextView.class.getCanonicalName();
        String simpleName = TextView.class.getSimpleName();
        return Objects.equal(name, canonicalName)
                || Objects.equal(name, simpleName);
    }

    protected boolean shouldReturnStyleableButton(String name) {
        String canonicalName = StyleableButton.class.getCanonicalName();
        String simpleName = Button.class.getSimpleName();
        return Objects.equal(name, canonicalName)
                || Objects.equal(name, simpleName);
    }

    protected boolean shouldReturnStyleableEditText(String name) {
        String canonicalName = StyleableEditText.class.getCanonicalName();
        String simpleName = EditText.class.getSimpleName();
        return Objects.equal(name, canonicalName)
                || Objects.equal(name, simpleName);
    }

    protected boolean shouldReturnStyleableRadioButton(String name) {
        String canonicalName = StyleableRadioButton.class.getCanonicalName();
        String simpleName = RadioButton.class.getSimpleName();
        return Objects.equal(name, canonicalName)
                || Objects.equal(name, simpleName);
    }

    protected boolean shouldReturnStyleableCheckedTextView(String name) {
        String canonicalName = StyleableCheckedTextView.class.getCanonicalName();
        String simpleName = CheckedTextView.class.getSimpleName();
        return Objects.equal(name, canonicalName)
                || Objects.equal(name, simpleName);
    }
}

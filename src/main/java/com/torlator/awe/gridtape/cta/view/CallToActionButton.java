package com.torlator.awe.gridtape.cta.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;

import com.torlator.awe.gridtape.cta.ActionHandler;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.CallToAction;

/**
 * A call to action of a grid cell: its text beside its icon. A click hands the action to the
 * ActionHandler.
 */
public class CallToActionButton extends AppCompatTextView {

    private CallToAction mCallToAction;

    public CallToActionButton(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
    }

    public void bind(final CallToAction callToAction, final ActionHandler actionHandler, Drawable icon) {
        mCallToAction = callToAction;
        setText(callToAction.getText());
        setContentDescription(callToAction.getText());
        // The icon is a state list, so it follows the pressed state of this view.
        setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        setOnClickListener(v -> actionHandler.takeAction(v.getContext(), callToAction.getAction()));
    }

    public CallToAction getCallToAction() {
        return mCallToAction;
    }
}

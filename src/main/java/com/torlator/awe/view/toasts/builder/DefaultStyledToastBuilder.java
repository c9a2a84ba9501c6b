/*
 * Builds toasts whose view comes from the app's styled_toast layout, not the system default. Every
 * overload funnels into makeText. The overloads without a duration use Toast.LENGTH_SHORT, and the
 * ones taking a resource id first resolve the string through the stored context. Messages that
 * wrap to several lines get extra padding and a fixed height.
 */
package com.torlator.awe.view.toasts.builder;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.torlator.awe.R;

public class DefaultStyledToastBuilder implements StyledToastBuilder {
    private Context mContext;

    public DefaultStyledToastBuilder(Context context) {
        mContext = context;
    }

    @Override
    public Toast build(int resId) {
        return build(mContext.getString(resId));
    }

    @Override
    public Toast build(String message) {
        return makeText(message, Toast.LENGTH_SHORT);
    }

    @Override
    public Toast build(int resId, int duration) {
        return makeText(mContext.getString(resId), duration);
    }

    @Override
    public Toast build(String message, int duration) {
        return makeText(message, duration);
    }

    protected Toast makeText(String message, int duration) {
        // The root of styled_toast must be a TextView, or this cast throws ClassCastException.
        TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.styled_toast, null);
        view.setText(message);
        // Measuring with unspecified specs (0, 0) builds the text layout, so getLineCount gives a
        // real count before the view is shown.
        view.measure(0, 0);
        // Only multi-line text gets the _ml padding and height. Single-line messages keep the
        // layout's own values. getDimension returns pixels as a float, which the casts truncate.
        if (view.getLineCount() > 1) {
            int paddingLeft = (int) mContext.getResources().getDimension(R.dimen.styled_toast_padding_left);
            int paddingRight = (int) mContext.getResources().getDimension(R.dimen.styled_toast_padding_right);
            int paddingTop = (int) mContext.getResources().getDimension(R.dimen.styled_toast_padding_top_ml);
            int paddingBottom = (int) mContext.getResources().getDimension(R.dimen.styled_toast_padding_bottom_ml);
            int height = (int) mContext.getResources().getDimension(R.dimen.styled_toast_height_ml);

            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            view.setHeight(height);
        }

        Toast toast = new Toast(mContext);
        toast.setDuration(duration);
        toast.setView(view);

        return toast;
    }
}

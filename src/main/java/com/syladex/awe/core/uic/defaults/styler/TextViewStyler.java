/*
 * Styles any TextView from the config. It sets the text color from UicColorUtils, then the
 * background, then the typeface, size and line spacing from the style's NORMAL state. Those last
 * steps run only when that state has a font, so a missing font leaves the size and spacing as they
 * were.
 */
package com.syladex.awe.core.uic.defaults.styler;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.syladex.awe.core.uic.CustomTypeFaceFactory;
import com.syladex.awe.core.uic.UicAndroidColorFactory;
import com.syladex.awe.core.uic.model.aggregated.UicConfig;
import com.syladex.awe.core.uic.model.aggregated.UicFont;
import com.syladex.awe.core.uic.model.aggregated.UicState;
import com.syladex.awe.core.uic.model.aggregated.UicStateId;
import com.syladex.awe.core.uic.model.aggregated.UicStyle;
import com.syladex.awe.core.uic.styleable.StyleableEditText;
import com.syladex.awe.core.uic.styleable.StyleableFontView;
import com.syladex.awe.core.uic.utils.UicColorUtils;

import timber.log.Timber;

public class TextViewStyler extends ResourceUicViewStyler {

    @Override
    public boolean isApplicable(@NonNull View view, @NonNull String uicId) {
        return view instanceof TextView;
    }

    @Override
    public void applyStyles(@NonNull View view, @NonNull UicConfig uicConfig,
                            @NonNull UicAndroidColorFactory colorFactory,
                            @NonNull CustomTypeFaceFactory typeFaceFactory) {
        TextView textView = (TextView) view;
        UicStyle uicStyle = uicConfig.style();
        // The colors are applied before the font check, so they take effect even when the font
        // setup below is skipped.
        textView.setTextColor(UicColorUtils.getRightForegroundColor(colorFactory, uicConfig));

        // Edit texts get a background tint instead of a background drawable
        if (textView instanceof StyleableEditText) {
            ((StyleableEditText) textView).setSupportBackgroundTintList(
                    colorFactory.createBackgroundColor(uicConfig.style()));
        } else {
            textView.setBackground(colorFactory.createBackgroundDrawable(uicStyle));
        }

        // The style must contain a NORMAL state. Without one, normalState is null and the font()
        // call throws NullPointerException.
        UicState normalState = uicStyle.getStateMap().get(UicStateId.NORMAL);
        UicFont font = normalState.font();
        if (font == null) {
            Timber.d("[applyTextViewStyles] fail to find UicFont for UIC ID: %s", uicConfig.uicId());
            return;
        }
        // A typeface that can't be resolved leaves the current one in place, but the size and
        // spacing are still applied.
        Typeface typeFace = typeFaceFactory.getTypeFace(font.path());
        if (typeFace != null) {
            textView.setTypeface(typeFace);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalState.scaledFontSizeSp());
        // A multiplier of 1 keeps the default line height, so the only change is the extra
        // spacing. For example, lineSpacing 4 with a scaledDensity of 2 adds 8 pixels per line.
        float lineSpacingMultiplierNeeded = 1f;
        float lineSpacingExtra = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, normalState.lineSpacing(),
                textView.getResources().getDisplayMetrics());
        textView.setLineSpacing(lineSpacingExtra, lineSpacingMultiplierNeeded);

        // The vertical offset comes from the same font, so it is set only when the font check
        // above has passed.
        if (textView instanceof StyleableFontView) {
            ((StyleableFontView) textView).setVerticalOffset(font.verticalOffset());
        }
    }
}

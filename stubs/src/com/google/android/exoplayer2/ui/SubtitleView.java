// Stand-in for ExoPlayer 2's SubtitleView (not served by any registry here): a view that shows the
// text of the current cues, one per line, at its bottom centre, in the caption style and text size
// it is given.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.text.CaptionStyleCompat;
import com.google.android.exoplayer2.text.Cue;

import java.util.ArrayList;
import java.util.List;

public class SubtitleView extends FrameLayout {

    private final TextView cueText;

    public SubtitleView(Context context) {
        this(context, null);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cueText = new TextView(context);
        cueText.setGravity(Gravity.CENTER);
        cueText.setVisibility(INVISIBLE);
        addView(cueText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setCues(List<Cue> cues) {
        List<CharSequence> lines = new ArrayList<>();
        if (cues != null) {
            for (Cue cue : cues) {
                if (!TextUtils.isEmpty(cue.text)) {
                    lines.add(cue.text);
                }
            }
        }
        cueText.setText(TextUtils.join("\n", lines));
        cueText.setVisibility(lines.isEmpty() ? INVISIBLE : VISIBLE);
    }

    public void setStyle(CaptionStyleCompat style) {
        cueText.setTextColor(style.foregroundColor);
        cueText.setBackgroundColor(style.backgroundColor);
        cueText.setTypeface(style.typeface);
    }

    public void setFixedTextSize(int unit, float size) {
        cueText.setTextSize(unit, size);
    }
}

/*
 * Declares the caption component's presenter and view pair: the view accepts cues, a caption style
 * and a font scale, and the presenter is bound to that view.
 */
package com.torlator.awe.video.caption.mvp;

import android.support.annotation.NonNull;

import com.torlator.awe.video.mvp.BaseUiComponentPresenter;
import com.torlator.awe.video.mvp.BaseUiComponentView;
import com.google.android.exoplayer2.text.CaptionStyleCompat;
import com.google.android.exoplayer2.text.Cue;

import java.util.List;

public interface CaptionComponentContract {

    interface Presenter extends BaseUiComponentPresenter<View> {}

    interface View extends BaseUiComponentView {

        void setCues(@NonNull List<Cue> cues);

        void setStyle(@NonNull CaptionStyleCompat captionStyleCompat);

        void setTextSize(float fontScale);
    }
}

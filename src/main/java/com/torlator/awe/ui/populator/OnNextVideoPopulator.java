/*
 * Fills an on-next holder from an OnNextVideo. The header comes from the model; the image, show
 * title, title, and the air date, rating and duration line come from the wrapped Video through the
 * injected formatter. PopulatorUtils.setText hides text views whose text is null or empty.
 */
package com.torlator.awe.ui.populator;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torlator.awe.R;
import com.torlator.awe.video.onnext.OnNextVideoFragment;
import com.syladex.awe.atc.v5.legacy.model.asset.ImageType;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.atc.v5.legacy.model.autoplay.OnNextVideo;
import com.syladex.awe.core.uic.utils.TintHelper;

public class OnNextVideoPopulator implements ContentPopulator<OnNextVideo, OnNextVideoFragment.OnNextVideoHolder> {

    @NonNull
    private final VideoTextFormatter videoTextFormatter;

    @NonNull
    private final TintHelper tintHelper;

    public OnNextVideoPopulator(@NonNull VideoTextFormatter videoTextFormatter, @NonNull TintHelper tintHelper) {
        this.videoTextFormatter = videoTextFormatter;
        this.tintHelper = tintHelper;
    }

    @Override
    public void populate(@Nullable final OnNextVideo model, @NonNull final OnNextVideoFragment.OnNextVideoHolder holder) {
        // A null model leaves the holder unchanged.
        if (model == null) {
            return;
        }
        PopulatorUtils.setText(holder.header, model.getTitle());
        Video video = model.getVideo();
        // Picks the 16:9 detail image from the video's image set.
        PopulatorUtils.loadImage(holder.image, video.getImages(), ImageType.VIDEO_DETAIL_16_BY_9);
        PopulatorUtils.setText(holder.showTitle, video.getParentInfo().getParentTitle());
        PopulatorUtils.setText(holder.title, video.getGeneralInfo().getTitle());
        PopulatorUtils.setText(holder.airDateRatingDuration, videoTextFormatter.getAirDateRatingDuration(video));
        // The play button is optional in the holder; when present it gets the play icon tinted by
        // the TintHelper.
        if (holder.playButton != null) {
            holder.playButton.setImageDrawable(tintHelper.getTintedDrawableFromResource(R.drawable.ic_vp_invideo_play_normal));
        }
    }
}

/*
 * Fills a queued-video holder from a Video: a 16:9 thumbnail, the title, a short-format season,
 * episode and duration subtitle, and the rating caption. PopulatorUtils.setText hides text views
 * with empty text, and a null video leaves the holder untouched.
 */
package com.torlator.awe.ui.populator;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torlator.awe.R;
import com.torlator.awe.ui.watchlist.AwePhoneQueuedVideosFragment;
import com.syladex.awe.atc.v5.legacy.model.asset.ImageType;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.core.uic.utils.TintHelper;

public class QueueVideoPopulator implements ContentPopulator<Video, AwePhoneQueuedVideosFragment.QueueVideoHolder> {

    @NonNull
    private final VideoTextFormatter videoTextFormatter;

    @NonNull
    private final TintHelper tintHelper;

    public QueueVideoPopulator(@NonNull VideoTextFormatter videoTextFormatter, @NonNull TintHelper tintHelper) {
        this.videoTextFormatter = videoTextFormatter;
        this.tintHelper = tintHelper;
    }

    @Override
    public void populate(@Nullable final Video model, @NonNull final AwePhoneQueuedVideosFragment.QueueVideoHolder holder) {
        if (model == null) {
            return;
        }

        PopulatorUtils.loadImage(holder.image, model.getImages(), ImageType.VIDEO_THUMBNAIL_16_BY_9);
        PopulatorUtils.setText(holder.title, model.getGeneralInfo().getTitle());
        // Short format, for example "S: 2, E: 5 | 1h 30m".
        PopulatorUtils.setText(holder.subtitle, videoTextFormatter.getSeasonEpisodeDuration(model, false));
        PopulatorUtils.setText(holder.rating, videoTextFormatter.getRatingCaption(model));
        // The lock icon view is optional; when present it only receives the tinted lock drawable
        // here, and its visibility is left as it is.
        if (holder.lockIcon != null) {
            holder.lockIcon.setImageDrawable(tintHelper.getTintedDrawableFromResource(R.drawable.ic_lock_normal));
        }
    }
}

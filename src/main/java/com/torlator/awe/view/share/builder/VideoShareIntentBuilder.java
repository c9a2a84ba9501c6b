/*
 * Turns a Video into a plain-text ACTION_SEND intent. The message is a localized string built from
 * the video's title, prefixed by its parent title when one is set.
 */
package com.torlator.awe.view.share.builder;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.torlator.awe.R;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;

/**
 * ShareIntentBuilder that handles Videos
 */
public class VideoShareIntentBuilder implements ShareIntentBuilder {
    @Override
    public boolean canBuild(Object data) {
        return data instanceof Video;
    }

    @Override
    public Intent buildShareIntent(Context context, Object data, Object eventData) {
        // The cast throws ClassCastException for anything that is not a Video, which is the same
        // case where canBuild returns false.
        Video video = (Video) data;
        String title = video.getGeneralInfo().getTitle();
        String parentTitle = video.getParentInfo().getParentTitle();

        // Example: parent "Season 2" and title "Pilot" give "Season 2 - Pilot". A null or empty
        // parent title leaves the title unchanged.
        if (!TextUtils.isEmpty(parentTitle)) {
            title = parentTitle + " - " + title;
        }

        String sharingMessage = context.getString(R.string.awe_share_message_video_asset, title);
        return newSendIntent(sharingMessage);
    }

    /**
     * The ACTION_SEND intent of a sharing message, as every share builder sends it.
     */
    static Intent newSendIntent(String sharingMessage) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Android replaced FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET with FLAG_ACTIVITY_NEW_DOCUMENT in
        // Lollipop, so the flag is chosen by API level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        }
        else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        }
        intent.putExtra(Intent.EXTRA_TEXT, sharingMessage);
        return intent;
    }
}

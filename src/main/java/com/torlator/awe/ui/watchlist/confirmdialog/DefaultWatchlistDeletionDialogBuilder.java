package com.torlator.awe.ui.watchlist.confirmdialog;

import android.content.Context;
import android.support.annotation.NonNull;

import com.torlator.awe.R;
import com.torlator.awe.dialogs.DefaultDialogFragment;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.core.watchlist.aggregated.ProgressVideo;
import com.syladex.awe.core.watchlist.aggregated.SubscribedContainer;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

import java.util.Collection;

/**
 * Builds removal confirmation dialogs that list the titles of the assets to be removed. Every
 * dialog uses the same title and button texts.
 */
public class DefaultWatchlistDeletionDialogBuilder implements WatchlistDeletionDialogBuilder {
    private final Context mContext;

    public DefaultWatchlistDeletionDialogBuilder(
            Context context) {
        mContext = context;
    }

    @Override
    public DefaultDialogFragment buildForVideos(@NonNull Collection<Video> videos) {
        return new DefaultDialogFragment.Builder(mContext)
                .title(R.string.watchlist_remove_confirm_title)
                .message(createVideoDialogMessage(videos))
                .positiveText(R.string.watchlist_remove_confirm_yes)
                .negativeText(R.string.watchlist_remove_confirm_no)
                .build();
    }

    @Override
    public DefaultDialogFragment buildForProgressVideos(@NonNull Collection<ProgressVideo> progressVideos) {
        return new DefaultDialogFragment.Builder(mContext)
                .title(R.string.watchlist_remove_confirm_title)
                .message(createProgressVideoDialogMessage(progressVideos))
                .positiveText(R.string.watchlist_remove_confirm_yes)
                .negativeText(R.string.watchlist_remove_confirm_no)
                .build();
    }

    @Override
    public DefaultDialogFragment buildForSubscribedContainers(@NonNull Collection<SubscribedContainer> containers) {
        return new DefaultDialogFragment.Builder(mContext)
                .title(R.string.watchlist_remove_confirm_title)
                .message(createSubscribedContainerDialogMessage(containers))
                .positiveText(R.string.watchlist_remove_confirm_yes)
                .negativeText(R.string.watchlist_remove_confirm_no)
                .build();
    }

    @Override
    public DefaultDialogFragment buildForAllAssets(@NonNull Collection<SubscribedContainer> containers,
                                                   @NonNull Collection<ProgressVideo> progressVideos,
                                                   @NonNull Collection<Video> videos) {
        // emptyToNull turns an empty section into null so skipNulls drops it, and no blank
        // separators appear. With only videos selected, the message is just the video section.
        // With all three collections empty, it is an empty string.
        String progressVideoString = Strings.emptyToNull(createProgressVideoDialogMessage(progressVideos));
        String containerString = Strings.emptyToNull(createSubscribedContainerDialogMessage(containers));
        String videoString = Strings.emptyToNull(createVideoDialogMessage(videos));

        StringBuilder stringBuilder = new StringBuilder();
        Joiner.on("\n\n").skipNulls().appendTo(stringBuilder, progressVideoString, containerString, videoString);

        return new DefaultDialogFragment.Builder(mContext)
                .title(R.string.watchlist_remove_confirm_title)
                .message(stringBuilder.toString())
                .positiveText(R.string.watchlist_remove_confirm_yes)
                .negativeText(R.string.watchlist_remove_confirm_no)
                .build();
    }

    /**
     * Returns the resolved message to display warning the user that the delete will remove the selected Videos,
     * followed by the title of each video on its own line.
     *
     * @param videos the collection of selected videos
     * @return the message warning the user the selected videos will be removed, or an empty string if none
     */
    protected String createVideoDialogMessage(Collection<Video> videos) {
        // The plural form is chosen by count. For an empty collection the resolved string is
        // discarded by createDialogMessage.
        final String queueString = mContext.getResources().getQuantityString(R.plurals.watchlist_remove_video_queue_confirm_text, videos.size());
        return createDialogMessage(videos, queueString, getVideoTextFunction());
    }

    /**
     * Returns the resolved message to display warning the user that the delete will remove the selected ProgressVideos,
     * followed by the title of each video on its own line.
     *
     * @param progressVideos the collection of selected progress videos
     * @return the message warning the user the selected progress videos will be removed, or an empty string if none
     */
    protected String createProgressVideoDialogMessage(Collection<ProgressVideo> progressVideos) {
        final String queueString = mContext.getResources().getQuantityString(R.plurals.watchlist_remove_video_history_confirm_text, progressVideos.size());
        return createDialogMessage(progressVideos, queueString, getProgressVideoTextFunction());
    }

    /**
     * Returns the resolved message to display warning the user that the delete will remove the selected Subscribed Containers,
     * followed by the title of each container on its own line.
     *
     * @param containers the collection of selected subscribed containers
     * @return the message warning the user the selected subscribed containers will be removed, or an empty string if none
     */
    protected String createSubscribedContainerDialogMessage(Collection<SubscribedContainer> containers) {
        // A single fixed string, not pluralized like the video messages.
        final String showString = mContext.getString(R.string.watchlist_remove_show_confirm_text);
        return createDialogMessage(containers, showString, getSubscribedContainerTextFunction());
    }

    /**
     * Formats the attachment, a blank line, then one title per line. Two videos titled A and B
     * give "<attachment>\n\nA\nB". An empty collection gives "", which buildForAllAssets depends
     * on to skip the section.
     */
    private <T> String createDialogMessage(Collection<T> sourceCollection, String attachment, Function<T, String> textFunction) {
        if (sourceCollection.isEmpty()) {
            return "";
        }

        final StringBuilder stringBuilder = new StringBuilder(attachment);
        stringBuilder.append("\n\n");
        final ImmutableList<String> assetTextList = FluentIterable.from(sourceCollection)
                .transform(textFunction)
                .toList();
        // The Joiner does not skip nulls, so a null title throws NullPointerException.
        Joiner.on("\n").appendTo(stringBuilder, assetTextList);

        return stringBuilder.toString();
    }


    /**
     * Protected so subclasses can change the line shown for each item.
     */
    protected Function<Video, String> getVideoTextFunction() {
        return new Function<Video, String>() {
            @Override
            public String apply(Video input) {
                return input.getGeneralInfo().getTitle();
            }
        };
    }

    protected Function<ProgressVideo, String> getProgressVideoTextFunction() {
        return new Function<ProgressVideo, String>() {
            @Override
            public String apply(ProgressVideo input) {
                return input.video().getGeneralInfo().getTitle();
            }
        };
    }

    protected Function<SubscribedContainer, String> getSubscribedContainerTextFunction() {
        return new Function<SubscribedContainer, String>() {
            @Override
            public String apply(SubscribedContainer input) {
                return input.container().getGeneralInfo().getTitle();
            }
        };
    }
}

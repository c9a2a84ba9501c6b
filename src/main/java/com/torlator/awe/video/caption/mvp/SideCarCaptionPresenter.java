/*
 * Caption presenter for captions supplied as a timed list obtained from the instance resolver
 * rather than carried in the stream. On each video progress event it picks the entries whose
 * interval contains the position, joins their text and pushes it into a relay. The relay drops
 * repeats, runs the text through the text adjuster on a computation thread, wraps it in a single
 * cue and posts it to the view on the main thread. Visibility follows the same playback and ad
 * rules as the in-stream presenter.
 */
package com.torlator.awe.video.caption.mvp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torlator.awe.caption.CaptionsList;
import com.torlator.awe.caption.ICaptionableText;
import com.torlator.awe.caption.settings.CaptionSettingsManager;
import com.torlator.awe.video.caption.CaptionTextAdjuster;
import com.torlator.awe.video.events.Event;
import com.torlator.awe.video.events.EventBus;
import com.torlator.awe.video.events.ads.set.AdSetStartRequestedEvent;
import com.torlator.awe.video.events.ads.set.AdSetStateEvent;
import com.torlator.awe.video.events.video.PlaybackStateEvent;
import com.torlator.awe.video.events.video.VideoProgressEvent;
import com.torlator.awe.video.instanceprovider.InstanceResolver;
import com.torlator.rx.binder.InstanceResolverRxBinder;
import com.google.android.exoplayer2.text.Cue;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class SideCarCaptionPresenter extends AbstractCaptionPresenter {

    @NonNull
    private final CaptionTextAdjuster mCaptionTextAdjuster;

    /**
     * PublishRelay cannot terminate, so the cue chain stays subscribed across any number of
     * emissions.
     */
    private final PublishRelay<String> mCaptionRelay = PublishRelay.create();

    @Nullable
    private CaptionsList mCaptions;

    public SideCarCaptionPresenter(@NonNull CaptionSettingsManager captionSettingsManager, @NonNull CaptionTextAdjuster captionTextAdjuster) {
        super(captionSettingsManager);
        mCaptionTextAdjuster = captionTextAdjuster;
    }

    @Override
    public void onViewCreated(@NonNull CaptionComponentContract.View view, @NonNull EventBus eventBus, @NonNull InstanceResolver instanceResolver) {
        super.onViewCreated(view, eventBus, instanceResolver);
        // Must follow super, since the base class clears mDisposables while setting up and would
        // otherwise dispose these subscriptions.
        startSubscriptions(instanceResolver);
    }

    protected void startSubscriptions(@NonNull InstanceResolver instanceResolver) {

        Disposable subscribe = InstanceResolverRxBinder.resolve(instanceResolver, CaptionsList.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(captions -> {
                    Timber.d("caption count: %d", captions.size());
                    mCaptions = captions;
                }, e -> {
                    Timber.w(e);
                    setViewVisibility(false);
                    onViewDestroyed();
                });

        mDisposables.add(subscribe);

        Disposable cueDisposable = mCaptionRelay
                .observeOn(Schedulers.computation())
                .distinctUntilChanged()
                .map(s -> Lists.newArrayList(new Cue(mCaptionTextAdjuster.adjust(s))))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateCues, Timber::d);

        mDisposables.add(cueDisposable);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getEventType()) {
            // video progress event
            case VideoProgressEvent.EVENT_TYPE: {
                VideoProgressEvent videoProgressEvent = (VideoProgressEvent) event;
                long positionMs = videoProgressEvent.positionMs();
                onVideoProgressEvent(positionMs);
                break;
            }
            // playback state event
            case PlaybackStateEvent.EVENT_TYPE: {
                onPlaybackStateEvent((PlaybackStateEvent) event);
                break;
            }
            // ad set state event
            case AdSetStateEvent.EVENT_TYPE: {
                onAdSetStateEvent((AdSetStateEvent) event);
                break;
            }
            case AdSetStartRequestedEvent.EVENT_TYPE: {
                setViewVisibility(false);
                break;
            }
            default:
                super.onEvent(event);
        }
    }

    protected void onVideoProgressEvent(long positionMs) {
        // With no list or an empty one nothing is emitted, so whatever cue was last shown stays on
        // screen.
        if (mCaptions == null || mCaptions.isEmpty()) {
            return;
        }

        String captionText = FluentIterable
                .from(mCaptions)
                .filter(new Predicate<ICaptionableText>() {
                    @Override
                    public boolean apply(ICaptionableText iCaptionableText) {
                        // The interval is half-open. For an entry from 1000 to 3000 ms, position
                        // 2999 matches but 3000 does not, giving an empty string, which differs
                        // from the last text and clears the view with an empty cue.
                        return iCaptionableText.getStartTime() <= positionMs && positionMs < iCaptionableText.getEndTime();
                    }
                })
                .transform(new Function<ICaptionableText, String>() {
                    @Override
                    public String apply(ICaptionableText iCaptionableText) {
                        return iCaptionableText.getText();
                    }
                })
                .join(Joiner.on(""));

        mCaptionRelay.accept(captionText);
    }

    private void onAdSetStateEvent(@NonNull AdSetStateEvent event) {
        switch (event.getAdSetState()) {
            case COMPLETED:
                // Only COMPLETED restores visibility from the settings; other ad set states change
                // nothing.
                setViewVisibility(mCaptionSettingsManager.isEnabled());
                break;
        }
    }

    private void onPlaybackStateEvent(@NonNull PlaybackStateEvent event) {
        switch (event.getPlaybackState()) {
            case STARTED:
            case RESUMED:
                setViewVisibility(mCaptionSettingsManager.isEnabled());
                break;
            case FINISHED:
                // Hides captions at the end of playback, even when captions are enabled.
                setViewVisibility(false);
                break;
        }
    }
}

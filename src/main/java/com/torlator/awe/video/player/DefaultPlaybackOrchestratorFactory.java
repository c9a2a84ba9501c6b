/*
 * Builds a DefaultPlaybackOrchestrator only when the component provider can supply a
 * VideoAdComponent, wiring it with the dev options, ad manager, player mediator and event bus from
 * the base factory. Otherwise it returns an absent Optional, so the caller gets no orchestrator.
 */
package com.torlator.awe.video.player;

import android.support.annotation.NonNull;

import com.torlator.awe.video.component.VideoAdComponent;
import com.torlator.awe.video.events.handler.VideoPlaybackOrchestrator;
import com.torlator.awe.video.ioc.AbstractVideoPlaybackOrchestratorFactory;
import com.google.common.base.Optional;

/**
 * Provides a DefaultPlaybackOrchestrator when a VideoAdComponent is available.
 */
public class DefaultPlaybackOrchestratorFactory extends AbstractVideoPlaybackOrchestratorFactory {

    /**
     * The playback mode argument is never read; only whether an ad component exists decides the
     * result.
     */
    @Override
    public Optional<? extends VideoPlaybackOrchestrator> provide(@NonNull VideoPlayerPlaybackMode playbackMode, boolean startPaused) {

        final Optional<?> videoAdComponentOptional = getComponentProvider().get(VideoAdComponent.class);
        if(videoAdComponentOptional.isPresent()) {
            // The cast is needed because the provider returns an untyped Optional; startPaused is
            // passed on unchanged.
            return Optional.of(new DefaultPlaybackOrchestrator(
                    getDevOptions(),
                    getVideoAdManager(),
                    (VideoAdComponent) videoAdComponentOptional.get(),
                    getVideoPlayerMediator(),
                    getEventBus(),
                    startPaused));
        } else {
            return Optional.absent();
        }
    }
}

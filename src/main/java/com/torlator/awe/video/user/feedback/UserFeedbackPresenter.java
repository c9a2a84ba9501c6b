/*
 * Contract for a presenter that drives a UserFeedbackView from player events.
 * UserFeedbackV2Fragment calls onPlayerCreated and then attachView, and on teardown calls
 * onPlayerDestroyed and then detachView.
 */
package com.torlator.awe.video.user.feedback;

import android.support.annotation.NonNull;

import com.torlator.awe.video.events.EventBus;
import com.torlator.awe.video.player.VideoPlayerMediator;

public interface UserFeedbackPresenter {

    void onPlayerCreated(@NonNull VideoPlayerMediator videoPlayerMediator, @NonNull EventBus eventBus);

    void attachView(@NonNull UserFeedbackView view);

    void detachView(@NonNull UserFeedbackView view);

    void onPlayerDestroyed(@NonNull VideoPlayerMediator videoPlayerMediator, @NonNull EventBus eventBus);

    void resumePlayback();
}

/*
 * Overlay operations a UserFeedbackPresenter drives: message, buffering, play button, or hide.
 */
package com.torlator.awe.video.user.feedback;

import android.support.annotation.NonNull;

public interface UserFeedbackView {

    void showMessage(@NonNull String message);

    void showBuffering();

    void showPlayButton();

    void hide();
}

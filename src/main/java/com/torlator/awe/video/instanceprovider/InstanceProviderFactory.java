/*
 * Creates instance providers for videos, captions, TV rating policies and auth providers; init
 * hands over an activity and event bus, and shutdown is its counterpart.
 */
package com.torlator.awe.video.instanceprovider;

import android.support.v4.app.FragmentActivity;

import com.torlator.awe.video.events.EventBus;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.core.auth.authentication.AuthenticationAgent;

public interface InstanceProviderFactory {

    void init(FragmentActivity activity, EventBus eventBus);
    void shutdown();
    VideoInstanceProvider newVideoInstanceProvider(String videoId);
    CaptionsInstanceProvider newCaptionsInstanceProvider(Video video);
    TvRatingPolicyListInstanceProvider newTvRatingPolicyListInstanceProvider(Video video);
    AuthProviderInstanceProvider newAuthProviderInstanceProvider(AuthenticationAgent authenticationAgent);

}

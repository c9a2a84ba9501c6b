/*
 * Creates a fresh provider on each call, passing in the asset fetcher, caption parser and HTTP
 * client it was built with; each provider loads and caches its own value. init stores the event
 * bus and shutdown drops it, and the creation methods never read it.
 */
package com.torlator.awe.video.instanceprovider;

import android.support.v4.app.FragmentActivity;

import com.torlator.awe.caption.ICaptionParser;
import com.torlator.awe.video.events.EventBus;
import com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.core.auth.authentication.AuthenticationAgent;

import okhttp3.OkHttpClient;

public class DefaultInstanceProviderFactory implements InstanceProviderFactory {

    /**
     * Not final: set by init and reset to null by shutdown.
     */
    private EventBus mEventBus;
    private final ICaptionParser mCaptionParser;
    private final OkHttpClient mOkHttpClient;
    private final AssetFetcher mAssetFetcher;

    public DefaultInstanceProviderFactory(AssetFetcher assetFetcher, ICaptionParser captionParser, OkHttpClient okHttpClient) {
        mAssetFetcher = assetFetcher;
        mCaptionParser = captionParser;
        mOkHttpClient = okHttpClient;
    }

    @Override
    public void init(FragmentActivity activity, EventBus eventBus) {
        mEventBus = eventBus;
    }

    @Override
    public void shutdown() {
        mEventBus = null;
    }

    @Override
    public VideoInstanceProvider newVideoInstanceProvider(String videoId) {
        // Each call yields a separate provider with its own cache, so callers share a loaded video
        // only by sharing the provider.
        return new DefaultVideoInstanceProvider(mAssetFetcher, videoId);
    }

    @Override
    public CaptionsInstanceProvider newCaptionsInstanceProvider(Video video) {
        return new DefaultCaptionsInstanceProvider(mOkHttpClient, video, mCaptionParser);
    }

    @Override
    public TvRatingPolicyListInstanceProvider newTvRatingPolicyListInstanceProvider(Video video) {
        // The video argument is not passed on; the policy list comes from the app-wide feed
        // configuration instead.
        return new DefaultTvRatingPolicyListInstanceProvider();
    }

    @Override
    public AuthProviderInstanceProvider newAuthProviderInstanceProvider(AuthenticationAgent authenticationAgent) {
        return new DefaultAuthProviderInstanceProvider(authenticationAgent);
    }
}

/*
 * Supplies the TV rating policy list, reading it from the FeedConfig in the IoC container on the
 * first request and caching it. Both branches deliver synchronously inside requestInstance.
 */
package com.torlator.awe.video.instanceprovider;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.model.config.FeedConfig;
import com.syladex.awe.atc.v5.legacy.model.config.TvRatingPolicyList;
import com.syladex.awe.core.ioc.IocContainerManager;

public class DefaultTvRatingPolicyListInstanceProvider extends BaseInstanceProvider<TvRatingPolicyList> implements TvRatingPolicyListInstanceProvider {

    private TvRatingPolicyList mPolicyList;

    @Override
    public void requestInstance(@NonNull InstanceProviderListener<TvRatingPolicyList> listener) {
        super.requestInstance(listener);
        if (mPolicyList == null) {
            loadPolicies();
        } else {
            deliverInstance(mPolicyList);
        }
    }

    /**
     * Only forwards to the base class, so delivery behaves exactly as in BaseInstanceProvider.
     */
    @Override
    public void deliverInstance(TvRatingPolicyList list) {
        super.deliverInstance(list);
    }

    private void loadPolicies() {
        FeedConfig feedConfig = IocContainerManager.getInstance().getIocContainer().get(FeedConfig.class);
        // A null policy list leaves the cache empty, so the next request reads the config again.
        mPolicyList = feedConfig.getTvRatingPolicies();
        deliverInstance(mPolicyList);
    }

}

package com.torlator.awe.video.instanceprovider;

import com.syladex.awe.atc.v5.legacy.model.config.TvRatingPolicyList;

/**
 * Typed provider that delivers a TvRatingPolicyList to waiting listeners.
 */
public interface TvRatingPolicyListInstanceProvider extends InstanceProvider<TvRatingPolicyList> {
}

package com.torlator.awe.config;

import com.syladex.awe.atc.v5.legacy.model.config.AppStore;
import com.syladex.awe.atc.v5.legacy.model.config.UpdatePolicy;
import com.google.common.base.Optional;

import java.util.List;

/**
 * Base interface for defining an UpdatePolicyAgent
 */
public interface UpdatePolicyAgent {
    /**
     * Searches the updatePolicyList and returns the first one that matches the app store used for this platform.
     * @param updatePolicyList List of {@link com.syladex.awe.atc.v5.legacy.model.config.UpdatePolicy} from ATC.
     * @return An {@link com.google.common.base.Optional} containing the {@link UpdatePolicy} entry that match this application's Appstore or
     * an empty {@link com.google.common.base.Optional} if no match is found.
     */
    Optional<UpdatePolicy> getApplicableUpdatePolicy(List<UpdatePolicy> updatePolicyList);

    /**
     * Provides the {@link AppStore} type that this UpdatePolicyAgent expects to use to compare to the {@link com.syladex.awe.atc.v5.legacy.model.config.UpdatePolicy} entry.
     * @return {@link AppStore} assigned to this UpdatePolicyAgent
     */
    AppStore getAppStoreType();

    /**
     * Gets a user friendly name (human readable) representing this AppStore agent.
     * @return A user friendly name for this agent.
     */
    String getAppStoreName();

}

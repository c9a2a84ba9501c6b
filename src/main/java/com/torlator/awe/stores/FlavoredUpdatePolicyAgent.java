package com.torlator.awe.stores;

import com.torlator.awe.config.UpdatePolicyAgent;
import com.torlator.awe.version.AppInfoHelper;
import com.syladex.awe.atc.v5.legacy.model.config.AppStore;
import com.syladex.awe.atc.v5.legacy.model.config.UpdatePolicy;
import com.google.common.base.Optional;

import java.util.List;

/**
 * Update policy selection for the Play Store build.
 */
public class FlavoredUpdatePolicyAgent implements UpdatePolicyAgent {

    public static final String APP_STORE = "Google Play Store";

    private final AppInfoHelper mAppInfoHelper;

    public FlavoredUpdatePolicyAgent(AppInfoHelper appInfoHelper) {
        mAppInfoHelper = appInfoHelper;
    }

    /**
     * Returns an UpdatePolicy from List<UpdatePolicy>.
     * @param updatePolicies A list of update policies
     * @return An UpdatePolicy object wrapped in an Optional object if the policy applies, or Optional.absent()
     *         if there isn't a policy that applies.
     */
    @Override
    public Optional<UpdatePolicy> getApplicableUpdatePolicy(List<UpdatePolicy> updatePolicies) {
        for (UpdatePolicy updatePolicy : updatePolicies) {
            // A policy only counts when its stores map holds this build's store type as a key.
            boolean hasStore = updatePolicy.getStores().containsKey(getAppStoreType());
            boolean outsideMin = (mAppInfoHelper.versionDiff(updatePolicy.getMinVersion()) < 0);
            boolean showDialog = (mAppInfoHelper.versionDiff(updatePolicy.getNotificationVersion()) < 0);

            // A policy with a matching store still needs a negative versionDiff against its
            // minimum version or its notification version.
            if (hasStore && (outsideMin || showDialog)) {
                return Optional.of(updatePolicy);
            }
        }

        return Optional.absent();
    }

    @Override
    public AppStore getAppStoreType() {
        return AppStore.PLAY;
    }

    @Override
    public String getAppStoreName() {
        return APP_STORE;
    }
}

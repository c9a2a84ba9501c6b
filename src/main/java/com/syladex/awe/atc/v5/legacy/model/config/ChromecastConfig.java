/*
 * Holds the Chromecast settings: an application id, wrapped in the nested ApplicationId type, and
 * an enabled flag. The constructor does the wrapping itself, so callers pass a String and read
 * back an ApplicationId. equals and hashCode use both values.
 */
package com.syladex.awe.atc.v5.legacy.model.config;

import com.syladex.awe.atc.v5.legacy.model.util.StringBasedId;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

/**
 * Represents configuration settings for Chromecast.
 */
public class ChromecastConfig {
    private final ApplicationId mApplicationId;
    private final boolean mEnabled;

    public ChromecastConfig(String applicationId, boolean enabled) {
        mApplicationId = new ApplicationId(applicationId);
        mEnabled = enabled;
    }

    public ApplicationId getApplicationId() {
        return mApplicationId;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof lets any ChromecastConfig, including a subclass instance, compare equal, and
        // a null argument falls through to false.
        if (o instanceof ChromecastConfig) {
            ChromecastConfig other = (ChromecastConfig) o;
            return (Objects.equal(isEnabled(), other.isEnabled()) &&
                    Objects.equal(getApplicationId(), other.getApplicationId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mApplicationId, mEnabled);
    }

    @Override
    public String toString() {
        // The labels are free text, giving e.g. ChromecastConfig{Application ID=...,
        // ENABLED?=true}.
        return MoreObjects.toStringHelper(this)
                .add("Application ID", mApplicationId)
                .add("ENABLED?", mEnabled)
                .toString();
    }

    /**
     * Simple class to wrap the ChromeCast Application Id String
     */
    public static class ApplicationId extends StringBasedId {
        public ApplicationId(String id) {
            super(id);
        }
    }
}

package com.syladex.awe.atc.v5.legacy.model.bos;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

/**
 * ex:
 * "chromecast": {
 * "version": 1,
 * "enabled": true,
 * "receiverId": "<RECEIVER_ID>",
 * "defaultContentType": "VideoPlayer"
 * }
 * <p>
 * Enabled:  Boolean - whether chromecast will be enabled at all.
 * Receiver ID: String - the chromecast receiver ID.
 * Default Content Type: String - what type of player to use.
 */
public class ChromecastBosConfigV1 implements BosConfig {

    /**
     * receiverId and defaultContentType may be null, and equals and hashCode tolerate that.
     */
    private final boolean enabled;
    private final String receiverId;
    private final String defaultContentType;

    public ChromecastBosConfigV1(boolean enabled, String receiverId, String defaultContentType) {
        this.enabled = enabled;
        this.receiverId = receiverId;
        this.defaultContentType = defaultContentType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getDefaultContentType() {
        return defaultContentType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check keeps equals symmetric, because a subclass never equals this class.
        if (o == null || getClass() != o.getClass()) return false;

        ChromecastBosConfigV1 that = (ChromecastBosConfigV1) o;

        // enabled is a primitive and is compared with ==, while the strings go through
        // Objects.equal so that nulls are allowed.
        return this.enabled == that.enabled &&
                Objects.equal(this.receiverId, that.receiverId) &&
                Objects.equal(this.defaultContentType, that.defaultContentType);
    }

    @Override
    public int hashCode() {
        // This hashes the same three fields that equals compares.
        return Objects.hashCode(enabled, receiverId, defaultContentType);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("enabled", enabled)
                .add("receiverId", receiverId)
                .add("defaultContentType", defaultContentType)
                .toString();
    }
}

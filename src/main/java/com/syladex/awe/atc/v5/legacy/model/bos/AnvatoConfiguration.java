/*
 * Holds one environment's key, secret and mcpId, matching a single production, development or qa
 * entry in the example. The three final strings drive equals, hashCode and toString alike, so
 * instances work as map keys and compare by content.
 */
package com.syladex.awe.atc.v5.legacy.model.bos;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

/**
 * ex:
 * "vod": {
 * "production": {
 * "key": "<KEY>",
 * "secret": "<SECRET>",
 * "mcpId": "<MCP_ID>"
 * },
 * "development": {
 * "key": "<KEY>",
 * "secret": "<SECRET>",
 * "mcpId": "<MCP_ID>"
 * },
 * "qa": {
 * "key": "<KEY>",
 * "secret": "<SECRET>",
 * "mcpId": "<MCP_ID>"
 * }
 */
public class AnvatoConfiguration {

    private final String key;
    private final String secret;
    private final String mcpId;

    /**
     * Arguments are stored as given; null is accepted for any of them and is handled by
     * Objects.equal and Objects.hashCode.
     */
    public AnvatoConfiguration(String key, String secret, String mcpId) {
        this.key = key;
        this.secret = secret;
        this.mcpId = mcpId;
    }

    public String getKey() {
        return key;
    }

    public String getSecret() {
        return secret;
    }

    public String getMcpId() {
        return mcpId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means only exact AnvatoConfiguration instances can be equal; a
        // subclass holding the same strings does not match.
        if (o == null || getClass() != o.getClass()) return false;

        AnvatoConfiguration that = (AnvatoConfiguration) o;

        return Objects.equal(this.key, that.key) &&
                Objects.equal(this.secret, that.secret) &&
                Objects.equal(this.mcpId, that.mcpId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key, secret, mcpId);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("key", key)
                .add("secret", secret)
                .add("mcpId", mcpId)
                .toString();
    }
}

/*
 * Groups the per-environment AnvatoConfiguration entries for one stream type, such as the vod
 * block in the example: production, development and qa, each optional. AnvatoBosConfigV1 holds one
 * group each for linear and vod, and equals and hashCode here delegate to the nested
 * configurations, so two groups are equal only when every environment matches by value or is null
 * in both.
 */
package com.syladex.awe.atc.v5.legacy.model.bos;

import android.support.annotation.Nullable;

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
public class AnvatoConfigurationGroup {

    /**
     * Each environment may be null; the getters return it unchanged, so callers choose which
     * environment to use and must handle its absence.
     */
    @Nullable
    private final AnvatoConfiguration production;
    @Nullable
    private final AnvatoConfiguration development;
    @Nullable
    private final AnvatoConfiguration qa;

    public AnvatoConfigurationGroup(@Nullable AnvatoConfiguration production,
                                    @Nullable AnvatoConfiguration development,
                                    @Nullable AnvatoConfiguration qa) {
        this.production = production;
        this.development = development;
        this.qa = qa;
    }

    @Nullable
    public AnvatoConfiguration getProduction() {
        return production;
    }

    @Nullable
    public AnvatoConfiguration getDevelopment() {
        return development;
    }

    @Nullable
    public AnvatoConfiguration getQa() {
        return qa;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AnvatoConfigurationGroup that = (AnvatoConfigurationGroup) o;

        return Objects.equal(this.production, that.production) &&
                Objects.equal(this.development, that.development) &&
                Objects.equal(this.qa, that.qa);
    }

    @Override
    public int hashCode() {
        // Hashes the three nested configs, each through its own hashCode, so equal groups hash
        // alike even when some environments are null.
        return Objects.hashCode(production, development, qa);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("production", production)
                .add("development", development)
                .add("qa", qa)
                .toString();
    }
}

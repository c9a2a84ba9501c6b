/*
 * Version 1 of the anvato config, splitting settings into an optional linear group and an optional
 * vod group, each an AnvatoConfigurationGroup; equality compares both groups by value.
 */
package com.syladex.awe.atc.v5.legacy.model.bos;

import android.support.annotation.Nullable;

import com.google.common.base.Objects;

public class AnvatoBosConfigV1 implements BosConfig {

    /**
     * Either group may be null, and Objects.equal then matches it only against another null.
     */
    @Nullable
    private final AnvatoConfigurationGroup linear;
    @Nullable
    private final AnvatoConfigurationGroup vod;

    public AnvatoBosConfigV1(@Nullable AnvatoConfigurationGroup linear,
                             @Nullable AnvatoConfigurationGroup vod) {
        this.linear = linear;
        this.vod = vod;
    }

    @Nullable
    public AnvatoConfigurationGroup getLinear() {
        return linear;
    }

    @Nullable
    public AnvatoConfigurationGroup getVod() {
        return vod;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AnvatoBosConfigV1 that = (AnvatoBosConfigV1) o;

        // Delegates to AnvatoConfigurationGroup.equals, which in turn compares each environment's
        // key, secret and mcpId.
        return Objects.equal(this.linear, that.linear) && Objects.equal(this.vod, that.vod);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(linear, vod);
    }
}

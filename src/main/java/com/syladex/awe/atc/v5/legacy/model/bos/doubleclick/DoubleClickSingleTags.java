/*
 * Pairs two DoubleClickTags sets, one for stage and one for production, and DoubleClickBosConfigV1
 * carries one of these. Comparison, hashing and the string form each cover both sets in the same
 * order.
 */
package com.syladex.awe.atc.v5.legacy.model.bos.doubleclick;

import android.support.annotation.NonNull;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

/**
 * Represents the Single Call Tags used for a single user's ad request to DoubleClick.
 */
public class DoubleClickSingleTags {
    private DoubleClickTags stage;
    private DoubleClickTags production;

    public DoubleClickSingleTags(@NonNull DoubleClickTags stage, @NonNull DoubleClickTags production) {
        this.stage = stage;
        this.production = production;
    }

    public DoubleClickTags getStage() {
        return stage;
    }

    public DoubleClickTags getProduction() {
        return production;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null || getClass() != other.getClass())
            return false;

        DoubleClickSingleTags that = (DoubleClickSingleTags) other;

        // Objects.equal is null-safe, so two instances whose stage fields are both null still
        // compare equal, since the constructor does not check its arguments.
        return Objects.equal(this.stage, that.stage)
                && Objects.equal(this.production, that.production);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(stage, production);
    }

    @Override
    public String toString() {
        // Yields DoubleClickSingleTags{stage=..., production=...}, with each part rendered by its
        // own toString.
        return MoreObjects.toStringHelper(this)
                .add("stage", stage)
                .add("production", production)
                .toString();
    }
}

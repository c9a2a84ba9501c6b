/*
 * Keeps the stage and production strings for a DoubleClick VMAP request, and
 * DoubleClickBosConfigV1 holds one beside its single-call tags. Both values are fixed at
 * construction and compared by value.
 */
package com.syladex.awe.atc.v5.legacy.model.bos.doubleclick;

import android.support.annotation.NonNull;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

/**
 * Represents the strings needed for a global VMap request from DoubleClick
 */
public class DoubleClickVmap {
    private String stage;
    private String production;

    public DoubleClickVmap(@NonNull String stage, @NonNull String production) {
        this.stage = stage;
        this.production = production;
    }

    public String getStage() {
        return stage;
    }

    public String getProduction() {
        return production;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        // The exact class match means a subclass instance never equals a DoubleClickVmap, even
        // with the same two strings.
        if (other == null || getClass() != other.getClass())
            return false;

        DoubleClickVmap that = (DoubleClickVmap) other;

        return Objects.equal(this.stage, that.stage)
                && Objects.equal(this.production, that.production);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(stage, production);
    }

    @Override
    public String toString() {
        // Renders as DoubleClickVmap{stage=..., production=...}.
        return MoreObjects.toStringHelper(this)
                .add("stage", stage)
                .add("production", production)
                .toString();
    }
}

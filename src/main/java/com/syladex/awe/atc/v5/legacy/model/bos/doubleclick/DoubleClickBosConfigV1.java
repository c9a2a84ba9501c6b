/*
 * Holds the DoubleClick ad settings as a BosConfig value object: a DoubleClickSingleTags pair and
 * a DoubleClickVmap pair, each split into stage and production. Equality and hashing delegate to
 * those parts' own equals and hashCode, so two configs built from equal tag strings compare equal
 * all the way down.
 */
package com.syladex.awe.atc.v5.legacy.model.bos.doubleclick;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.model.bos.BosConfig;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

/**
 * Represents a block of schedule with DoubleClick ads
 */
public class DoubleClickBosConfigV1 implements BosConfig {
    /**
     * Both fields are assigned only by the constructor and no setter exists, so the pair is fixed
     * once built.
     */
    private DoubleClickSingleTags singleTags;
    private DoubleClickVmap vmap;

    public DoubleClickBosConfigV1(@NonNull DoubleClickSingleTags singleTags, @NonNull DoubleClickVmap vmap) {
        this.singleTags = singleTags;
        this.vmap = vmap;
    }

    public DoubleClickSingleTags getSingleTags() {
        return singleTags;
    }

    public DoubleClickVmap getVmap() {
        return vmap;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        // The exact class match means a subclass instance never equals a base instance, even with
        // equal parts.
        if (other == null || getClass() != other.getClass())
            return false;

        DoubleClickBosConfigV1 that = (DoubleClickBosConfigV1) other;

        return Objects.equal(this.singleTags, that.singleTags)
                && Objects.equal(this.vmap, that.vmap);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(singleTags, vmap);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("singleTags", singleTags)
                .add("vmap", vmap)
                .toString();
    }
}

/*
 * Holds four DoubleClick ad tag strings (pre-roll, mid-roll, post-roll and bumper) for one
 * environment, and DoubleClickSingleTags keeps one instance for stage and one for production. The
 * values are set once in the constructor and only read afterwards. equals, hashCode and toString
 * cover all four strings in the same order, so two tag sets with the same text are
 * interchangeable, for example as map keys.
 */
package com.syladex.awe.atc.v5.legacy.model.bos.doubleclick;

import android.support.annotation.NonNull;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

/**
 * Represents the ad tags needed to make a request to Double Click
 */
public class DoubleClickTags {
    private String preRollTag;
    private String midRollTag;
    private String postRollTag;
    private String bumperTag;

    public DoubleClickTags(@NonNull String preRollTag,
                           @NonNull String midRollTag,
                           @NonNull String postRollTag,
                           @NonNull String bumperTag) {
        this.preRollTag = preRollTag;
        this.midRollTag = midRollTag;
        this.postRollTag = postRollTag;
        this.bumperTag = bumperTag;
    }

    public String getPreRollTag() {
        return preRollTag;
    }

    public String getMidRollTag() {
        return midRollTag;
    }

    public String getPostRollTag() {
        return postRollTag;
    }

    public String getBumperTag() {
        return bumperTag;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null || getClass() != other.getClass())
            return false;

        DoubleClickTags that = (DoubleClickTags) other;

        // Position matters: tags with pre-roll "a" and post-roll "b" are not equal to tags holding
        // those two values swapped.
        return Objects.equal(this.preRollTag, that.preRollTag)
                && Objects.equal(this.midRollTag, that.midRollTag)
                && Objects.equal(this.postRollTag, that.postRollTag)
                && Objects.equal(this.bumperTag, that.bumperTag);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(preRollTag, midRollTag, postRollTag, bumperTag);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("preRollTag", preRollTag)
                .add("midRollTag", midRollTag)
                .add("postRollTag", postRollTag)
                .add("bumperTag", bumperTag)
                .toString();
    }
}

/*
 * Value object saying whether closed captions exist and where to fetch them, with equality and
 * hashing over both fields so instances can be compared or used as set and map keys.
 */
package com.syladex.awe.atc.v5.legacy.model.asset.subitem;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

public class ClosedCaptionInfo {
    private final boolean mHasClosedCaption;
    private String mClosedCaptionUrl;

    public ClosedCaptionInfo(boolean hasCc, String closedCcUrl) {
        mHasClosedCaption = hasCc;
        mClosedCaptionUrl = closedCcUrl;
    }

    public String getClosedCaptionURL() {
        return mClosedCaptionUrl;
    }

    public boolean hasClosedCaption() {
        return mHasClosedCaption;
    }

    @Override
    public boolean equals(Object o) {
        // Uses instanceof rather than an exact class check, so an instance of a subclass can
        // compare equal to a plain ClosedCaptionInfo with the same flag and URL.
        if (o instanceof ClosedCaptionInfo) {
            ClosedCaptionInfo otherCC = (ClosedCaptionInfo) o;
            // Objects.equal treats two null URLs as equal, so two instances without a URL match
            // whenever their flags agree.
            return Objects.equal(getClosedCaptionURL(), otherCC.getClosedCaptionURL()) &&
                    Objects.equal(hasClosedCaption(), otherCC.hasClosedCaption());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mHasClosedCaption, mClosedCaptionUrl);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("Has Closed Caption", mHasClosedCaption)
                .add("URL", mClosedCaptionUrl)
                .toString();
    }
}

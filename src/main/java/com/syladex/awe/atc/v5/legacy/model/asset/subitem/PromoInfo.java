/*
 * Value object for a promotional title and subtitle, compared and hashed on both strings; the
 * fields are public and final, so callers may read them directly or through the getters.
 */
package com.syladex.awe.atc.v5.legacy.model.asset.subitem;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

public class PromoInfo {

    public final String mPromoTitle;
    public final String mPromoSubtitle;

    public PromoInfo(String promoTitle, String promoSubtitle) {
        mPromoTitle = promoTitle;
        mPromoSubtitle = promoSubtitle;
    }

    public String getPromoTitle() {
        return mPromoTitle;
    }

    public String getPromoSubtitle() {
        return mPromoSubtitle;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof lets a subclass instance equal a PromoInfo holding the same two strings, and
        // null strings on both sides count as equal.
        if (o instanceof PromoInfo) {
            PromoInfo otherInfo = (PromoInfo) o;

            return Objects.equal(getPromoTitle(), otherInfo.getPromoTitle()) &&
                    Objects.equal(getPromoSubtitle(), otherInfo.getPromoSubtitle());

        } else {
            return false;
        }

    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal instances always hash alike.
        return Objects.hashCode(mPromoTitle, mPromoSubtitle);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("Title", mPromoTitle)
                .add("Subtitle", mPromoSubtitle)
                .toString();
    }
}

/*
 * Value object for one environment's service endpoint: a URL, a requestor id and a signed
 * requestor id, as in the production and staging entries of the example. All three fields are
 * final, and equals, hashCode and toString each cover all three, so two configs match only when
 * every string matches, with null equal to null.
 */
package com.syladex.awe.atc.v5.legacy.model.bos;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

/**
 * ex:
 * "production": {
 * "url": "https://sp.auth.adobe.com/adobe-services",
 * "requestorId": "<REQUESTOR_ID>",
 * "signedRequestorId": "<SIGNED_REQUESTOR_ID>"
 * },
 * "staging": {
 * "url": "https://sp.auth-staging.adobe.com/adobe-services",
 * "requestorId": "<REQUESTOR_ID>",
 * "signedRequestorId": "<SIGNED_REQUESTOR_ID>"
 * }
 */
public class AdobePassConfiguration {
    private final String url;
    private final String requestorId;
    private final String signedRequestorId;

    public AdobePassConfiguration(String url, String requestorId, String signedRequestorId) {
        this.url = url;
        this.requestorId = requestorId;
        this.signedRequestorId = signedRequestorId;
    }

    public String getUrl() {
        return url;
    }

    public String getRequestorId() {
        return requestorId;
    }

    public String getSignedRequestorId() {
        return signedRequestorId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class comparison keeps equality symmetric: a subclass instance never equals a
        // plain AdobePassConfiguration.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AdobePassConfiguration that = (AdobePassConfiguration) o;

        return Objects.equal(this.url, that.url) &&
                Objects.equal(this.requestorId, that.requestorId) &&
                Objects.equal(this.signedRequestorId, that.signedRequestorId);
    }

    @Override
    public int hashCode() {
        // Built from the same three fields that equals compares, so equal configs always hash
        // alike.
        return Objects.hashCode(url, requestorId, signedRequestorId);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("url", url)
                .add("requestorId", requestorId)
                .add("signedRequestorId", signedRequestorId)
                .toString();
    }
}

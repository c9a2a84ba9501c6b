/*
 * Version 1 of the adobepass config block shown in the example, holding an optional production and
 * an optional staging AdobePassConfiguration. As a BosConfig it can be stored in a BosResponse
 * with putData and read back through getData, which returns it only when the requested class
 * matches.
 */
package com.syladex.awe.atc.v5.legacy.model.bos;

import android.support.annotation.Nullable;

import com.google.common.base.MoreObjects;

/**
 * ex:
 * "adobepass": {
 * "version": 1,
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
 * }
 */
public class AdobePassBosConfigV1 implements BosConfig {

    /**
     * Either environment may be absent, so callers must null-check what the getters return.
     */
    @Nullable
    private final AdobePassConfiguration production;

    @Nullable
    private final AdobePassConfiguration staging;

    public AdobePassBosConfigV1(@Nullable AdobePassConfiguration production,
                                @Nullable AdobePassConfiguration staging) {
        this.production = production;
        this.staging = staging;
    }

    @Nullable
    public AdobePassConfiguration getProduction() {
        return production;
    }

    @Nullable
    public AdobePassConfiguration getStaging() {
        return staging;
    }

    @Override
    public String toString() {
        // Nested configs print through their own toString, so each environment's URL and requestor
        // ids appear in the output.
        return MoreObjects.toStringHelper(this)
                .add("production", production)
                .add("staging", staging)
                .toString();
    }
}

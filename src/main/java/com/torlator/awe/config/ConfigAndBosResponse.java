/*
 * Pairs a parsed feed config with a parsed BOS response as one immutable value. create builds it
 * with a concrete class that rejects nulls.
 */
package com.torlator.awe.config;

import com.syladex.awe.atc.v5.legacy.model.bos.BosResponse;
import com.syladex.awe.atc.v5.legacy.model.config.FeedConfig;
import com.google.auto.value.AutoValue;

/**
 * Wraps both App Config and BOS request responses
 */
@AutoValue
public abstract class ConfigAndBosResponse {
    public static ConfigAndBosResponse create(FeedConfig feedConfig, BosResponse bosResponse) {
        return new AutoValue_ConfigAndBosResponse(feedConfig, bosResponse);
    }

    public abstract FeedConfig feedConfig();

    public abstract BosResponse bosResponse();
}

/*
 * Sets the checked adapter up for update policies: callers ask hasKnowledgeOf before fromJson, so
 * they can skip entries the adapter does not handle.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.config;

import com.syladex.awe.atc.v5.legacy.deserializer.CheckedApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.config.UpdatePolicy;

import org.json.JSONObject;

public interface UpdatePolicyApiAdapter extends CheckedApiAdapter<JSONObject, UpdatePolicy> {
}

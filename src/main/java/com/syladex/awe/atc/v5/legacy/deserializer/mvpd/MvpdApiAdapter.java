package com.syladex.awe.atc.v5.legacy.deserializer.mvpd;

import com.syladex.awe.atc.v5.legacy.deserializer.ApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.mvpd.MvpdInfo;

import org.json.JSONObject;

/**
 * ApiAdapter for parsing {@link MvpdInfo} objects.
 *
 */
public interface MvpdApiAdapter extends ApiAdapter<JSONObject, MvpdInfo> {
}

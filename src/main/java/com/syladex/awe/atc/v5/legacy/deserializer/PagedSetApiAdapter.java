/*
 * Names an ApiAdapter that reads JSON objects into a PagedSet of items.
 */
package com.syladex.awe.atc.v5.legacy.deserializer;

import com.syladex.awe.atc.v5.legacy.model.PagedSet;

import org.json.JSONObject;

public interface PagedSetApiAdapter<T> extends ApiAdapter<JSONObject, PagedSet<T>> {}

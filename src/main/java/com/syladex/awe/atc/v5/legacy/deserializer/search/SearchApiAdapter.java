package com.syladex.awe.atc.v5.legacy.deserializer.search;

import com.syladex.awe.atc.v5.legacy.deserializer.PagedSetApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;

/**
 * ApiAdapter for search requests.
 *
 */
public interface SearchApiAdapter extends PagedSetApiAdapter<Video> {
}

/*
 * Specializes the paged-set adapter contract to Video items, giving video list parsers one
 * injectable type.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.asset;

import com.syladex.awe.atc.v5.legacy.deserializer.PagedSetApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;

public interface VideoListApiAdapter extends PagedSetApiAdapter<Video> {
}

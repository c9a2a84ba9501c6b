/*
 * Paged-set deserializer contract whose items are Movie values.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.asset;

import com.syladex.awe.atc.v5.legacy.deserializer.PagedSetApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.asset.Movie;

public interface MovieListApiAdapter extends PagedSetApiAdapter<Movie> {
}

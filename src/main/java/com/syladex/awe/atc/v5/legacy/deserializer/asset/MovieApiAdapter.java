/*
 * Container adapter contract fixed to the Movie subtype.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.asset;

import com.syladex.awe.atc.v5.legacy.model.asset.Movie;

public interface MovieApiAdapter extends ContainerApiAdapter<Movie> {
}

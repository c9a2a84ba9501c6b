/*
 * Paged-set deserializer for movies; it only hands a MovieApiAdapter to BasePagedSetApiAdapter and
 * inherits all other behaviour.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.asset;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.deserializer.BasePagedSetApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.asset.Movie;

public class MovieListApiAdapterV5 extends BasePagedSetApiAdapter<Movie> implements MovieListApiAdapter {

    public MovieListApiAdapterV5(@NonNull MovieApiAdapter adapter) {
        super(adapter);
    }


}

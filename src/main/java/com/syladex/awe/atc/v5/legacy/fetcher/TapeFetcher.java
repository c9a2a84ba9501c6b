package com.syladex.awe.atc.v5.legacy.fetcher;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.model.tape.GridTape;

import io.reactivex.Single;

/**
 * Both overloads return a GridTape, so the main tape and named tapes are handled alike.
 */
public interface TapeFetcher {

    /**
     * Retrieve the 'main' tape.
     *
     * @return A representation of tape's content/layout.
     */
    Single<GridTape> tape();

    /**
     * Retrieve a given tape.
     *
     * @param id Identifier of desired tape.
     * @return A representation of tape's content/layout.
     */
    Single<GridTape> tape(@NonNull final String id);
}

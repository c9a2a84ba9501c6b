/*
 * Declares fetching a Tape, either without an id or by a given non-null tape id.
 */
package com.syladex.awe.atc.v5.fetcher.tape;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.model.tape.Tape;

import io.reactivex.Single;

public interface TapeFetcher {
    Single<Tape> tape();
    Single<Tape> tape(@NonNull String tapeId);
}

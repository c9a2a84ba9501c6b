/*
 * Contract for pinging ad statistics for an app location with optional ad parameters, returned as
 * a Completable for callers to subscribe.
 */
package com.torlator.awe.ads;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.legacy.model.config.ad.AppLocation;

import io.reactivex.Completable;

import java.util.Map;

public interface AdCallbackHelper {
    @NonNull
    Completable pingAdStats(@NonNull AppLocation appLocation, @Nullable Map<String, String> adParams);
}

/*
 * Reads the rating lazily on each subscription. It emits the fallback, TV-PG by default, when the
 * config or its rating is null or blank.
 */
package com.torlator.awe.linear

import com.syladex.awe.atc.v5.legacy.model.bos.linear.LinearBosConfigV1

import io.reactivex.Single

class DefaultLinearRatingProvider(private val linearBosConfigV1: LinearBosConfigV1?, private val fallbackRating: String = "TV-PG") : LinearRatingProvider {
    override fun provide(): Single<String> {
        return Single.fromCallable {
            val rating = linearBosConfigV1?.rating
            if (rating == null || rating.isBlank()) fallbackRating else rating
        }
    }
}

package com.torlator.awe.linear

import io.reactivex.Single

/**
 * A provider that supplies a content rating.
 */
interface LinearRatingProvider {

    /**
     * Emits the rating to use.
     */
    fun provide(): Single<String>
}

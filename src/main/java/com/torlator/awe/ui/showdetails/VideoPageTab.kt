/*
 * Describes one tab of the video page as an immutable, parcelable value, so it can be put into a
 * Bundle. Instances are built only through create, which returns the AutoValue implementation.
 */
package com.torlator.awe.ui.showdetails

import android.os.Parcelable

import com.google.auto.value.AutoValue

@AutoValue
abstract class VideoPageTab : Parcelable {

    abstract fun type(): Int

    abstract fun title(): String

    abstract fun emptyMessage(): String

    abstract fun filterBy(): String?

    abstract fun requiresAuth(): Boolean?

    abstract fun useSeasonNumber(): Boolean

    companion object {
        /**
         * Optional settings default to no filter, an unset auth flag and using season numbers.
         */
        fun create(
                type: Int,
                title: String,
                emptyMessage: String,
                filterBy: String? = null,
                requiresAuth: Boolean? = null,
                useSeasonNumber: Boolean = true): VideoPageTab {
            return AutoValue_VideoPageTab(type, title, emptyMessage, filterBy, requiresAuth, useSeasonNumber)
        }
    }
}

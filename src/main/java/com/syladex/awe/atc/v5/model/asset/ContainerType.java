/*
 * Gson maps the JSON strings "movie" to MOVIE and "show" to SHOW.
 */
package com.syladex.awe.atc.v5.model.asset;

import com.google.gson.annotations.SerializedName;

public enum ContainerType {
    @SerializedName("movie")
    MOVIE,
    @SerializedName("show")
    SHOW,
}

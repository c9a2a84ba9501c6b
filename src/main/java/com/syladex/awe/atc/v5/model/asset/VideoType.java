/*
 * Maps the three video kinds to their lowercase JSON names for Gson.
 */
package com.syladex.awe.atc.v5.model.asset;

import com.google.gson.annotations.SerializedName;

public enum VideoType {
    @SerializedName("movie") MOVIE,
    @SerializedName("episode") EPISODE,
    @SerializedName("clip") CLIP;
}

/*
 * Abstract value type with nine string fields, an int tier and a string-keyed map of
 * AdobePassError values. AutoValue supplies the implementation, and typeAdapter builds a Gson
 * adapter that decodes and encodes it.
 */
package com.syladex.awe.atc.v5.model.mvpd;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class MvpdItem {

  @NonNull
  public static TypeAdapter<MvpdItem> typeAdapter(@NonNull Gson gson) {
    return new AutoValue_MvpdItem.GsonTypeAdapter(gson);
  }

  @NonNull
  public abstract String mvpd();
  @NonNull
  public abstract String pickerImage();
  /**
   * The JSON key differs from the accessor name; the adapter's read and write use this exact
   * underscore key.
   */
  @SerializedName("pickerImage_2x")
  @NonNull
  public abstract String pickerImage2x();
  @NonNull
  public abstract String loggedInImage();
  @SerializedName("loggedInImage_2x")
  @NonNull
  public abstract String loggedInImage2x();
  @NonNull
  public abstract String phoneLoggedInImage();
  @SerializedName("phoneLoggedInImage_2x")
  @NonNull
  public abstract String phoneLoggedInImage2x();
  @NonNull
  public abstract String adobePassEndPoint();
  public abstract int tier();
  @NonNull
  public abstract String advertisingKey();
  @NonNull
  public abstract AdobePassErrorMappings adobePassErrorMappings();
}

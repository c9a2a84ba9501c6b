/*
 * Concrete AssetList plus a Gson adapter that writes an object with listID and assets and reads
 * one back field by field. The adapter obtains a String adapter and a List<BaseAsset> adapter from
 * Gson once, at construction, and reuses them for every call. Reading starts from the adapter's
 * default values, overwrites each with any known field that holds a non-null value, skips unknown
 * fields, and builds the result through the constructor, which rejects a null asset list.
 */
package com.syladex.awe.atc.v5.model.tape.assets;

import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.model.asset.BaseAsset;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_AssetList extends $AutoValue_AssetList {

  AutoValue_AssetList(
      @Nullable String listID,
      List<BaseAsset> assets) {
    super(listID, assets);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AssetList> {

    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<List<BaseAsset>> baseAssetListAdapter;
    /**
     * Defaults apply when a field is absent or JSON null; the setters return this, so they can be
     * chained before the adapter is used.
     */
    private String defaultListID = null;
    private List<BaseAsset> defaultAssets = Collections.emptyList();

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
      // The cast is needed because getParameterized yields an untyped TypeToken, which is why
      // unchecked warnings are suppressed on this constructor.
      this.baseAssetListAdapter = (TypeAdapter<List<BaseAsset>>) gson.getAdapter(TypeToken.getParameterized(List.class, BaseAsset.class));
    }

    public GsonTypeAdapter setDefaultListID(String defaultListID) {
      this.defaultListID = defaultListID;
      return this;
    }

    public GsonTypeAdapter setDefaultAssets(List<BaseAsset> defaultAssets) {
      this.defaultAssets = defaultAssets;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AssetList object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("listID");
      stringAdapter.write(jsonWriter, object.listID());
      jsonWriter.name("assets");
      baseAssetListAdapter.write(jsonWriter, object.assets());
      jsonWriter.endObject();
    }

    @Override
    public AssetList read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String listID = defaultListID;
      List<BaseAsset> assets = defaultAssets;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null keeps the default, so {"assets":null} yields the default empty list instead
        // of reaching the constructor's null check.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "listID": {
            listID = stringAdapter.read(jsonReader);
            break;
          }
          case "assets": {
            assets = baseAssetListAdapter.read(jsonReader);
            break;
          }
          // Unknown names are skipped, so extra fields in the input do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If setDefaultAssets was given null and the input has no non-null assets field, this
      // constructor throws NullPointerException.
      return new AutoValue_AssetList(listID, assets);
    }
  }

}

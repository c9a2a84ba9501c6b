/*
 * Concrete Assets plus a Gson adapter that writes and reads the three lists as one JSON object.
 * Element conversion is delegated to the list adapters Gson resolves at construction for Mapping,
 * AssetList and CtaList. Reading begins from per-list defaults, replaces each with any present
 * non-null field, and ignores unknown names. Because every default starts as an empty list,
 * missing sections never reach the constructor's null checks unless a setter changed a default to
 * null.
 */
package com.syladex.awe.atc.v5.model.tape.assets;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_Assets extends $AutoValue_Assets {

  AutoValue_Assets(
      List<Mapping> mappings,
      List<AssetList> assetList,
      List<CtaList> ctaList) {
    super(mappings, assetList, ctaList);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Assets> {

    private final TypeAdapter<List<Mapping>> mappingListAdapter;
    private final TypeAdapter<List<AssetList>> assetListListAdapter;
    private final TypeAdapter<List<CtaList>> ctaListListAdapter;
    /**
     * With these empty-list defaults, an input of {} reads as an Assets whose three lists are all
     * empty.
     */
    private List<Mapping> defaultMappings = Collections.emptyList();
    private List<AssetList> defaultAssetList = Collections.emptyList();
    private List<CtaList> defaultCtaList = Collections.emptyList();

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      // Each adapter handles a List of one element type and hands every element to whatever
      // adapter Gson resolves for that type.
      this.mappingListAdapter = (TypeAdapter<List<Mapping>>) gson.getAdapter(TypeToken.getParameterized(List.class, Mapping.class));
      this.assetListListAdapter = (TypeAdapter<List<AssetList>>) gson.getAdapter(TypeToken.getParameterized(List.class, AssetList.class));
      this.ctaListListAdapter = (TypeAdapter<List<CtaList>>) gson.getAdapter(TypeToken.getParameterized(List.class, CtaList.class));
    }

    /**
     * The setters return this so they can be chained; any change affects every later read made by
     * this adapter instance.
     */
    public GsonTypeAdapter setDefaultMappings(List<Mapping> defaultMappings) {
      this.defaultMappings = defaultMappings;
      return this;
    }

    public GsonTypeAdapter setDefaultAssetList(List<AssetList> defaultAssetList) {
      this.defaultAssetList = defaultAssetList;
      return this;
    }

    public GsonTypeAdapter setDefaultCtaList(List<CtaList> defaultCtaList) {
      this.defaultCtaList = defaultCtaList;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Assets object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Fields are always written in the order mappings, assetList, ctaList, while read accepts
      // them in any order.
      jsonWriter.beginObject();
      jsonWriter.name("mappings");
      mappingListAdapter.write(jsonWriter, object.mappings());
      jsonWriter.name("assetList");
      assetListListAdapter.write(jsonWriter, object.assetList());
      jsonWriter.name("ctaList");
      ctaListListAdapter.write(jsonWriter, object.ctaList());
      jsonWriter.endObject();
    }

    @Override
    public Assets read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null reads as a null Assets, not as an instance with empty lists.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<Mapping> mappings = defaultMappings;
      List<AssetList> assetList = defaultAssetList;
      List<CtaList> ctaList = defaultCtaList;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null field value is consumed and skipped, so {"ctaList":null} keeps the default
        // ctaList.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "mappings": {
            mappings = mappingListAdapter.read(jsonReader);
            break;
          }
          case "assetList": {
            assetList = assetListListAdapter.read(jsonReader);
            break;
          }
          case "ctaList": {
            ctaList = ctaListListAdapter.read(jsonReader);
            break;
          }
          // Unrecognized names are skipped whole, including nested objects or arrays, so the
          // reader stays aligned on the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The constructor rejects null lists, which can happen here only if a default was set to
      // null and its field was absent or null.
      return new AutoValue_Assets(mappings, assetList, ctaList);
    }
  }

}

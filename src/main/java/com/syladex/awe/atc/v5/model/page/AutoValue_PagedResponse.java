/*
 * Adds Gson reading and writing for PagedResponse<T>: the nested adapter writes an object with
 * results and metadata, and reads one back into a new instance. The List<T> adapter is built from
 * the element type in the token given at construction, and the Metadata adapter comes from the
 * same Gson. How elements and metadata are encoded therefore depends on what that Gson has
 * registered.
 */
package com.syladex.awe.atc.v5.model.page;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
final class AutoValue_PagedResponse<T> extends $AutoValue_PagedResponse<T> {

  AutoValue_PagedResponse(
      List<T> results,
      Metadata metadata) {
    super(results, metadata);
  }

  public static final class GsonTypeAdapter<T> extends TypeAdapter<PagedResponse<T>> {
    private final TypeAdapter<List<T>> list__T_adapter;
    private final TypeAdapter<Metadata> metadata_adapter;
    /**
     * Missing or null results become an empty list. Missing metadata stays null, which the
     * constructor rejects with NullPointerException unless setDefaultMetadata supplied a value.
     */
    private List<T> defaultResults = Collections.emptyList();
    private Metadata defaultMetadata = null;

    public GsonTypeAdapter(Gson gson, TypeToken<? extends PagedResponse<T>> typeToken) {
      // The token must carry a type argument, e.g. PagedResponse<String>. A raw PagedResponse
      // token makes this cast throw ClassCastException. The first argument becomes the element
      // type of the List token.
      ParameterizedType parameterizedType = (ParameterizedType) typeToken.getType();
      this.list__T_adapter = (TypeAdapter<List<T>>) gson.getAdapter(
          TypeToken.getParameterized(
              List.class,
              parameterizedType.getActualTypeArguments()[0]));
      this.metadata_adapter = gson.getAdapter(Metadata.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, PagedResponse<T> object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("results");
      list__T_adapter.write(jsonWriter, object.results());
      jsonWriter.name("metadata");
      metadata_adapter.write(jsonWriter, object.metadata());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public PagedResponse<T> read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<T> results = defaultResults;
      Metadata metadata = defaultMetadata;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for either key is consumed and the default kept, so
        // {"results":null,"metadata":{...}} gives an empty results list.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "results": {
            results = list__T_adapter.read(jsonReader);
            continue;
          }
          case "metadata": {
            metadata = metadata_adapter.read(jsonReader);
            continue;
          }
          // Keys other than results and metadata are skipped whole, so extra fields in the reply
          // are ignored.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return (PagedResponse<T>) new AutoValue_PagedResponse<T>(
          results,
          metadata);
    }

    /**
     * The setters return the raw adapter type, so chained calls lose the T parameter. They affect
     * every later read on this adapter.
     */
    public GsonTypeAdapter setDefaultResults(List<T> defaultResults) {
      this.defaultResults = defaultResults;
      return this;
    }

    public GsonTypeAdapter setDefaultMetadata(Metadata defaultMetadata) {
      this.defaultMetadata = defaultMetadata;
      return this;
    }

  }

}

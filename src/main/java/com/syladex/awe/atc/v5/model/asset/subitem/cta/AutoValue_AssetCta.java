/*
 * Supplies the concrete AssetCta class and its Gson adapter, which maps it to a JSON object with
 * "primary" and "secondary" members. Each member is delegated to the adapters Gson holds for
 * Action and List<Cta>, so nested actions and calls to action are parsed by their own adapters.
 * Reading starts from adjustable defaults, no primary and an empty list, and any non-null member
 * replaces them.
 */
package com.syladex.awe.atc.v5.model.asset.subitem.cta;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_AssetCta extends $AutoValue_AssetCta {

  AutoValue_AssetCta(
      @Nullable Action primary,
      List<Cta> secondary) {
    super(primary, secondary);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AssetCta> {
    private final TypeAdapter<Action> actionAdapter;
    private final TypeAdapter<List<Cta>> secondaryAdapter;
    /**
     * Null by default, which the constructor accepts, so a group without a primary reads back with
     * primary() returning null.
     */
    private Action defaultPrimary = null;
    /**
     * An absent or null "secondary" reads as this immutable empty list instead of failing the
     * constructor's null check.
     */
    private List<Cta> defaultSecondary = Collections.emptyList();

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.actionAdapter = gson.getAdapter(Action.class);
      // Looks up the List<Cta> adapter by parameterized type. The cast is unchecked because the
      // lookup returns a wildcard-typed adapter.
      this.secondaryAdapter = (TypeAdapter<List<Cta>>) gson.getAdapter(TypeToken.getParameterized(List.class, Cta.class));
    }

    public GsonTypeAdapter setDefaultPrimary(Action defaultPrimary) {
      this.defaultPrimary = defaultPrimary;
      return this;
    }

    public GsonTypeAdapter setDefaultSecondary(List<Cta> defaultSecondary) {
      this.defaultSecondary = defaultSecondary;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AssetCta object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("primary");
      // The primary is handed to the Action adapter even when it is null, leaving that adapter to
      // decide how null is written.
      actionAdapter.write(jsonWriter, object.primary());
      jsonWriter.name("secondary");
      secondaryAdapter.write(jsonWriter, object.secondary());
      jsonWriter.endObject();
    }

    @Override
    public AssetCta read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Action primary = defaultPrimary;
      List<Cta> secondary = defaultSecondary;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null member is skipped, so {"primary":null,"secondary":null} reads as the
        // defaults: unless the setters were used, no primary and an empty list.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "primary": {
            primary = actionAdapter.read(jsonReader);
            break;
          }
          case "secondary": {
            secondary = secondaryAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognised members are skipped along with their whole value.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AssetCta(primary, secondary);
    }
  }
}

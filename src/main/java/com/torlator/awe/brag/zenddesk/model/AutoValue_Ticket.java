/*
 * Gives Ticket a concrete type and a Gson TypeAdapter for the JSON keys requester, description,
 * external_id, tags and custom_fields. The constructor fetches delegate adapters from the supplied
 * Gson once: one for Requester, one for strings and two for the parameterized lists, so nested
 * requesters and custom fields go through whatever adapters that Gson returns for those types.
 * Reading starts from per-adapter defaults, where the lists default to empty and the rest to null,
 * and overwrites them with non-null JSON values before calling the null-checking constructor.
 */
package com.torlator.awe.brag.zenddesk.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_Ticket extends $AutoValue_Ticket {

  AutoValue_Ticket(
      Requester requester,
      String description,
      String externalId,
      List<String> tags,
      List<CustomField> customFields) {
    super(requester, description, externalId, tags, customFields);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Ticket> {
    private final TypeAdapter<Requester> requester_adapter;
    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<List<String>> list__string_adapter;
    private final TypeAdapter<List<CustomField>> list__customField_adapter;
    private Requester defaultRequester = null;
    private String defaultDescription = null;
    private String defaultExternalId = null;
    /**
     * Tags and custom fields default to an empty immutable list, so a ticket read without those
     * keys still passes the constructor's null checks; setting these defaults to null makes those
     * keys mandatory.
     */
    private List<String> defaultTags = Collections.emptyList();
    private List<CustomField> defaultCustomFields = Collections.emptyList();

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.requester_adapter = gson.getAdapter(Requester.class);
      this.string_adapter = gson.getAdapter(String.class);
      // getParameterized keeps the element type, so list elements go through the String and
      // CustomField adapters; the cast is unchecked because getAdapter returns a wildcard-typed
      // adapter for a TypeToken<?>, hence the suppression on the constructor.
      this.list__string_adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
      this.list__customField_adapter = (TypeAdapter<List<CustomField>>) gson.getAdapter(TypeToken.getParameterized(List.class, CustomField.class));
    }

    public GsonTypeAdapter setDefaultRequester(Requester defaultRequester) {
      this.defaultRequester = defaultRequester;
      return this;
    }

    public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
      this.defaultDescription = defaultDescription;
      return this;
    }

    public GsonTypeAdapter setDefaultExternalId(String defaultExternalId) {
      this.defaultExternalId = defaultExternalId;
      return this;
    }

    /**
     * The list passed here is stored without a copy, and that same instance becomes the tags of
     * every ticket read without a tags key.
     */
    public GsonTypeAdapter setDefaultTags(List<String> defaultTags) {
      this.defaultTags = defaultTags;
      return this;
    }

    public GsonTypeAdapter setDefaultCustomFields(List<CustomField> defaultCustomFields) {
      this.defaultCustomFields = defaultCustomFields;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Ticket object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("requester");
      requester_adapter.write(jsonWriter, object.requester());
      jsonWriter.name("description");
      string_adapter.write(jsonWriter, object.description());
      // external_id and custom_fields are snake case while the accessors are camel case; read
      // matches these same literal keys.
      jsonWriter.name("external_id");
      string_adapter.write(jsonWriter, object.externalId());
      jsonWriter.name("tags");
      list__string_adapter.write(jsonWriter, object.tags());
      jsonWriter.name("custom_fields");
      list__customField_adapter.write(jsonWriter, object.customFields());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Ticket read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Requester requester = this.defaultRequester;
      String description = this.defaultDescription;
      String externalId = this.defaultExternalId;
      List<String> tags = this.defaultTags;
      List<CustomField> customFields = this.defaultCustomFields;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null keeps the default: "tags": null yields the empty default list, while
        // "requester": null with no default requester fails in the constructor.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Example: {"description":"d","external_id":"e","requester":{"name":"n","email":"m"}} with
        // the default settings yields a Ticket with empty tags and custom fields; the order of
        // keys in the input does not matter.
        switch (_name) {
          case "requester": {
            requester = requester_adapter.read(jsonReader);
            break;
          }
          case "description": {
            description = string_adapter.read(jsonReader);
            break;
          }
          case "external_id": {
            externalId = string_adapter.read(jsonReader);
            break;
          }
          case "tags": {
            tags = list__string_adapter.read(jsonReader);
            break;
          }
          case "custom_fields": {
            customFields = list__customField_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Ticket(requester, description, externalId, tags, customFields);
    }
  }
}

/*
 * Converts Update values to and from JSON objects with Gson and builds the concrete Update
 * instance. The nested GsonTypeAdapter gets a String adapter and a Map<String, String> adapter
 * from the Gson it is given. It writes the four properties in a fixed order and reads them back in
 * any order. Per-property defaults, set through chained setters, seed each read, so keys that are
 * absent or null keep them.
 */
package com.syladex.awe.atc.v5.model.config.subitem;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

/**
 * Concrete Update subclass whose constructor passes all four values straight to the superclass.
 */
final class AutoValue_Update extends $AutoValue_Update {

    AutoValue_Update(
            final String forPlatform,
            final Map<String, String> store,
            final String minVer,
            final String notificationVer) {
        super(forPlatform, store, minVer, notificationVer);
    }

    /**
     * Setters return this so they chain, e.g. adapter.setDefaultMinVer("0").setDefaultStore(map).
     * Defaults are instance state shared by every later read on this adapter, so set them before
     * reading.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Update> {
        private final TypeAdapter<String> stringAdapter;
        private final TypeAdapter<Map<String, String>> mapAdapter;
        private String defaultForPlatform = null;
        /**
         * Store defaults to an empty map rather than null, while the three string defaults start
         * as null.
         */
        private Map<String, String> defaultStore = Collections.emptyMap();
        private String defaultMinVer = null;
        private String defaultNotificationVer = null;

        /**
         * The cast is needed because getParameterized yields an untyped TypeToken, so Gson returns
         * TypeAdapter<?>. The token still asks Gson for its adapter for Map<String, String>.
         */
        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(final Gson gson) {
            this.stringAdapter = gson.getAdapter(String.class);
            this.mapAdapter = (TypeAdapter<Map<String, String>>) gson.getAdapter(
                    TypeToken.getParameterized(Map.class, String.class, String.class));
        }

        public GsonTypeAdapter setDefaultForPlatform(final String defaultForPlatform) {
            this.defaultForPlatform = defaultForPlatform;
            return this;
        }

        public GsonTypeAdapter setDefaultStore(final Map<String, String> defaultStore) {
            this.defaultStore = defaultStore;
            return this;
        }

        public GsonTypeAdapter setDefaultMinVer(final String defaultMinVer) {
            this.defaultMinVer = defaultMinVer;
            return this;
        }

        public GsonTypeAdapter setDefaultNotificationVer(final String defaultNotificationVer) {
            this.defaultNotificationVer = defaultNotificationVer;
            return this;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final Update object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("forPlatform");
            stringAdapter.write(jsonWriter, object.forPlatform());
            jsonWriter.name("store");
            mapAdapter.write(jsonWriter, object.store());
            jsonWriter.name("minVer");
            stringAdapter.write(jsonWriter, object.minVer());
            jsonWriter.name("notificationVer");
            stringAdapter.write(jsonWriter, object.notificationVer());
            jsonWriter.endObject();
        }

        @Override
        public Update read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the defaults so a key missing from the object keeps its default,
            // e.g. {"forPlatform":"android"} yields the default store and default versions.
            String forPlatform = this.defaultForPlatform;
            Map<String, String> store = this.defaultStore;
            String minVer = this.defaultMinVer;
            String notificationVer = this.defaultNotificationVer;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // An explicit JSON null is consumed and ignored, so {"minVer":null} keeps
                // defaultMinVer instead of clearing it.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // A key seen twice takes its last value, e.g. {"minVer":"1","minVer":"2"} gives
                // "2".
                switch (_name) {
                    case "forPlatform": {
                        forPlatform = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "store": {
                        store = mapAdapter.read(jsonReader);
                        break;
                    }
                    case "minVer": {
                        minVer = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "notificationVer": {
                        notificationVer = stringAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys have their whole value skipped, nested objects included, so
                    // extra fields do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new com.syladex.awe.atc.v5.model.config.subitem.AutoValue_Update(
                    forPlatform,
                    store,
                    minVer,
                    notificationVer);
        }
    }
}

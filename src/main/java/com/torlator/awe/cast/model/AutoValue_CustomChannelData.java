/*
 * Concrete CustomChannelData built by the builder and by the Gson adapter, plus a TypeAdapter that
 * writes and reads it as a JSON object with keys type, data, source, brand and version. The
 * adapter gets string and Data adapters from the given Gson once, at construction, and hands each
 * field to them. Reading starts every field from a default you can set, replaces it with each
 * non-null JSON value, skips unknown keys, and then calls the constructor. That constructor throws
 * NullPointerException if type, source, brand or version is still null.
 */
package com.torlator.awe.cast.model;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CustomChannelData extends $AutoValue_CustomChannelData {

    AutoValue_CustomChannelData(
        String type,
        @Nullable Data data,
        String source,
        String brand,
        String version) {
        super(type, data, source, brand, version);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CustomChannelData> {
        private final TypeAdapter<String> string_adapter;
        private final TypeAdapter<Data> data_adapter;
        /**
         * Defaults are null unless set, so reading a JSON object that lacks a required key throws;
         * set any defaults before the adapter is used, since every read uses these fields.
         */
        private String defaultType = null;
        private Data defaultData = null;
        private String defaultSource = null;
        private String defaultBrand = null;
        private String defaultVersion = null;

        public GsonTypeAdapter(Gson gson) {
            this.string_adapter = gson.getAdapter(String.class);
            this.data_adapter = gson.getAdapter(Data.class);
        }

        /**
         * Each default setter returns the adapter so several can be chained after construction.
         */
        public GsonTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        public GsonTypeAdapter setDefaultData(Data defaultData) {
            this.defaultData = defaultData;
            return this;
        }

        public GsonTypeAdapter setDefaultSource(String defaultSource) {
            this.defaultSource = defaultSource;
            return this;
        }

        public GsonTypeAdapter setDefaultBrand(String defaultBrand) {
            this.defaultBrand = defaultBrand;
            return this;
        }

        public GsonTypeAdapter setDefaultVersion(String defaultVersion) {
            this.defaultVersion = defaultVersion;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, CustomChannelData object) throws IOException {
            // A null object is written as JSON null and not as an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("type");
            string_adapter.write(jsonWriter, object.type());
            jsonWriter.name("data");
            data_adapter.write(jsonWriter, object.data());
            jsonWriter.name("source");
            string_adapter.write(jsonWriter, object.source());
            jsonWriter.name("brand");
            string_adapter.write(jsonWriter, object.brand());
            jsonWriter.name("version");
            string_adapter.write(jsonWriter, object.version());
            jsonWriter.endObject();
        }

        @Override
        public CustomChannelData read(JsonReader jsonReader) throws IOException {
            // A JSON null at the top level gives null instead of an exception.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String type = defaultType;
            Data data = defaultData;
            String source = defaultSource;
            String brand = defaultBrand;
            String version = defaultVersion;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null JSON value leaves the field at its default. Example: {"type":null} with
                // defaultType set to "t" reads type as "t".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // If a key appears twice, the later value wins, because each case simply
                // overwrites the local variable.
                switch (_name) {
                    case "type": {
                        type = string_adapter.read(jsonReader);
                        continue;
                    }
                    case "data": {
                        data = data_adapter.read(jsonReader);
                        continue;
                    }
                    case "source": {
                        source = string_adapter.read(jsonReader);
                        continue;
                    }
                    case "brand": {
                        brand = string_adapter.read(jsonReader);
                        continue;
                    }
                    case "version": {
                        version = string_adapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are skipped, value and all, so extra fields in the JSON do not
                    // break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Example: {"type":"t","source":"s","brand":"b"} with no version default throws
            // NullPointerException("Null version") here, after the whole object has been consumed.
            return new AutoValue_CustomChannelData(type, data, source, brand, version);
        }
    }
}

/*
 * Reads and writes Snipe values as JSON through Gson. The package-private constructor passes its
 * five values straight to its superclass, and the nested GsonTypeAdapter is what creates instances
 * here. write emits oid, brand, name, assetTypes and expirationDate in that fixed order. read
 * starts each field at a default and overwrites it only for keys that are present with a non-null
 * value. Defaults are mutable fields of the adapter, so set them before calling read; they then
 * apply to every later read by that instance.
 */
package com.syladex.awe.atc.v5.model.asset.subitem;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.Set;

@SuppressWarnings("all")
final class AutoValue_Snipe extends $AutoValue_Snipe {

    AutoValue_Snipe(
            @Nullable String oid,
            String brand,
            String name,
            Set<String> assetTypes,
            long expirationDate) {
        super(oid, brand, name, assetTypes, expirationDate);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Snipe> {
        private final TypeAdapter<String> stringAdapter;
        private final TypeAdapter<Set<String>> setOfStringAdapter;
        private final TypeAdapter<Long> longAdapter;
        /**
         * These are the fallbacks read uses for keys that are absent or null. brand and name start
         * as null, and assetTypes starts as the immutable empty set, so until a setter replaces it
         * every such Snipe shares that one instance.
         */
        private String defaultOid = null;
        private String defaultBrand = null;
        private String defaultName = null;
        private Set<String> defaultAssetTypes = Collections.emptySet();
        private long defaultExpirationDate = 0L;

        public GsonTypeAdapter(Gson gson) {
            this.stringAdapter = gson.getAdapter(String.class);
            // getParameterized builds the Set<String> type at runtime, and Gson returns a
            // wildcard-typed adapter for it, so this cast is unchecked.
            this.setOfStringAdapter = (TypeAdapter<Set<String>>) gson.getAdapter(TypeToken.getParameterized(Set.class, String.class));
            this.longAdapter = gson.getAdapter(Long.class);
        }

        /**
         * Each setter returns this so defaults can be chained. For example, new
         * GsonTypeAdapter(gson).setDefaultExpirationDate(-1L) makes reading {"brand":"b"} yield
         * brand b, oid null and expirationDate -1.
         */
        public GsonTypeAdapter setDefaultOid(String defaultOid) {
            this.defaultOid = defaultOid;
            return this;
        }

        public GsonTypeAdapter setDefaultBrand(String defaultBrand) {
            this.defaultBrand = defaultBrand;
            return this;
        }

        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultAssetTypes(Set<String> defaultAssetTypes) {
            this.defaultAssetTypes = defaultAssetTypes;
            return this;
        }

        public GsonTypeAdapter setDefaultExpirationDate(long defaultExpirationDate) {
            this.defaultExpirationDate = defaultExpirationDate;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, Snipe object) throws IOException {
            // A null Snipe becomes a JSON null rather than an empty object, matching the null
            // check at the start of read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("oid");
            stringAdapter.write(jsonWriter, object.oid());
            jsonWriter.name("brand");
            stringAdapter.write(jsonWriter, object.brand());
            jsonWriter.name("name");
            stringAdapter.write(jsonWriter, object.name());
            jsonWriter.name("assetTypes");
            setOfStringAdapter.write(jsonWriter, object.assetTypes());
            jsonWriter.name("expirationDate");
            longAdapter.write(jsonWriter, object.expirationDate());
            jsonWriter.endObject();
        }

        @Override
        public Snipe read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String oid = this.defaultOid;
            String brand = this.defaultBrand;
            String name = this.defaultName;
            Set<String> assetTypes = this.defaultAssetTypes;
            long expirationDate = this.defaultExpirationDate;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit JSON null is consumed and ignored, so {"expirationDate":null} keeps
                // defaultExpirationDate instead of failing to unbox into the primitive long.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "oid": {
                        oid = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "brand": {
                        brand = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "name": {
                        name = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "assetTypes": {
                        assetTypes = setOfStringAdapter.read(jsonReader);
                        continue;
                    }
                    case "expirationDate": {
                        expirationDate = longAdapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are skipped along with their whole value, including nested
                    // arrays or objects, so extra fields do not break parsing.
                    default: {
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            // The Snipe is built only after the whole object is consumed, so when a key repeats,
            // its last non-null value wins.
            jsonReader.endObject();
            return new AutoValue_Snipe(oid, brand, name, assetTypes, expirationDate);
        }
    }
}

/*
 * Converts Sponsor values to and from JSON for Gson, using the same scheme as the Snipe adapter.
 * write emits sponsorURL and then forPlatform. read seeds each field from an adapter-level default
 * that setters may change before parsing, and keys that are absent or null leave those defaults in
 * place.
 */
package com.syladex.awe.atc.v5.model.asset.subitem;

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
final class AutoValue_Sponsor extends $AutoValue_Sponsor {

    AutoValue_Sponsor(
            String sponsorURL,
            Set<String> forPlatform) {
        // Both values go straight to the superclass; this constructor itself checks nothing.
        super(sponsorURL, forPlatform);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Sponsor> {
        private final TypeAdapter<String> stringAdapter;
        private final TypeAdapter<Set<String>> setOfStringAdapter;
        /**
         * sponsorURL falls back to null and forPlatform to the immutable empty set, so reading {}
         * yields a Sponsor with no URL and no platforms.
         */
        private String defaultSponsorURL = null;
        private Set<String> defaultForPlatform = Collections.emptySet();

        public GsonTypeAdapter(Gson gson) {
            this.stringAdapter = gson.getAdapter(String.class);
            this.setOfStringAdapter = (TypeAdapter<Set<String>>) gson.getAdapter(TypeToken.getParameterized(Set.class, String.class));
        }

        /**
         * Setters return the adapter for chaining and affect only reads made after the call.
         */
        public GsonTypeAdapter setDefaultSponsorURL(String defaultSponsorURL) {
            this.defaultSponsorURL = defaultSponsorURL;
            return this;
        }

        public GsonTypeAdapter setDefaultForPlatform(Set<String> defaultForPlatform) {
            this.defaultForPlatform = defaultForPlatform;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, Sponsor object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("sponsorURL");
            stringAdapter.write(jsonWriter, object.sponsorURL());
            jsonWriter.name("forPlatform");
            setOfStringAdapter.write(jsonWriter, object.forPlatform());
            jsonWriter.endObject();
        }

        @Override
        public Sponsor read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String sponsorURL = this.defaultSponsorURL;
            Set<String> forPlatform = this.defaultForPlatform;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is treated like a missing key, so {"forPlatform":null} still
                // returns defaultForPlatform.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "sponsorURL": {
                        sponsorURL = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "forPlatform": {
                        forPlatform = setOfStringAdapter.read(jsonReader);
                        continue;
                    }
                    // Any other key's value is discarded with skipValue, which leaves the reader
                    // positioned at the next name.
                    default: {
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_Sponsor(sponsorURL, forPlatform);
        }
    }
}

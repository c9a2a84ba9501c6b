/*
 * Converts Urls values to and from JSON objects with Gson and builds the concrete Urls instance.
 * The nested GsonTypeAdapter uses one String adapter, taken from the Gson it is given, for all
 * seven URL properties. Writing emits every property under its own key in a fixed order. Reading
 * starts each property from a configurable default, then overwrites it from whichever matching
 * keys carry non-null values. Keys it does not know are skipped.
 */
package com.syladex.awe.atc.v5.model.config.subitem;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete Urls subclass whose constructor forwards all seven nullable values, in declaration
 * order, to the superclass.
 */
final class AutoValue_Urls extends $AutoValue_Urls {

    AutoValue_Urls(
            @Nullable final String faqURL,
            @Nullable final String privacyURL,
            @Nullable final String termsURL,
            @Nullable final String trialAboutSectionURL,
            @Nullable final String bottleRocketAboutURL,
            @Nullable final String aboutURL,
            @Nullable final String trialURL) {
        super(
                faqURL,
                privacyURL,
                termsURL,
                trialAboutSectionURL,
                bottleRocketAboutURL,
                aboutURL,
                trialURL);
    }

    /**
     * Each default field seeds the matching property on every read and starts as null. Because the
     * defaults live on the adapter instance, a change made through a setter affects all later
     * reads by this adapter.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Urls> {
        private final TypeAdapter<String> stringAdapter;
        private String defaultFaqURL = null;
        private String defaultPrivacyURL = null;
        private String defaultTermsURL = null;
        private String defaultTrialAboutSectionURL = null;
        private String defaultBottleRocketAboutURL = null;
        private String defaultAboutURL = null;
        private String defaultTrialURL = null;

        /**
         * All properties are strings, so this single adapter handles every key in both directions.
         */
        public GsonTypeAdapter(final Gson gson) {
            this.stringAdapter = gson.getAdapter(String.class);
        }

        /**
         * Each setter stores one default and returns this so calls chain, e.g. new
         * GsonTypeAdapter(gson).setDefaultFaqURL("a").setDefaultTermsURL("b").
         */
        public GsonTypeAdapter setDefaultFaqURL(final String defaultFaqURL) {
            this.defaultFaqURL = defaultFaqURL;
            return this;
        }

        public GsonTypeAdapter setDefaultPrivacyURL(final String defaultPrivacyURL) {
            this.defaultPrivacyURL = defaultPrivacyURL;
            return this;
        }

        public GsonTypeAdapter setDefaultTermsURL(final String defaultTermsURL) {
            this.defaultTermsURL = defaultTermsURL;
            return this;
        }

        public GsonTypeAdapter setDefaultTrialAboutSectionURL(
                final String defaultTrialAboutSectionURL) {
            this.defaultTrialAboutSectionURL = defaultTrialAboutSectionURL;
            return this;
        }

        public GsonTypeAdapter setDefaultBottleRocketAboutURL(
                final String defaultBottleRocketAboutURL) {
            this.defaultBottleRocketAboutURL = defaultBottleRocketAboutURL;
            return this;
        }

        public GsonTypeAdapter setDefaultAboutURL(final String defaultAboutURL) {
            this.defaultAboutURL = defaultAboutURL;
            return this;
        }

        public GsonTypeAdapter setDefaultTrialURL(final String defaultTrialURL) {
            this.defaultTrialURL = defaultTrialURL;
            return this;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final Urls object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("faqURL");
            stringAdapter.write(jsonWriter, object.faqURL());
            jsonWriter.name("privacyURL");
            stringAdapter.write(jsonWriter, object.privacyURL());
            jsonWriter.name("termsURL");
            stringAdapter.write(jsonWriter, object.termsURL());
            jsonWriter.name("trialAboutSectionURL");
            stringAdapter.write(jsonWriter, object.trialAboutSectionURL());
            jsonWriter.name("bottleRocketAboutURL");
            stringAdapter.write(jsonWriter, object.bottleRocketAboutURL());
            jsonWriter.name("aboutURL");
            stringAdapter.write(jsonWriter, object.aboutURL());
            jsonWriter.name("trialURL");
            stringAdapter.write(jsonWriter, object.trialURL());
            jsonWriter.endObject();
        }

        @Override
        public Urls read(final JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed before returning, so the reader is left positioned
            // after it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Copying defaults into locals means an empty object {} produces a Urls whose every
            // property equals its configured default.
            String faqURL = this.defaultFaqURL;
            String privacyURL = this.defaultPrivacyURL;
            String termsURL = this.defaultTermsURL;
            String trialAboutSectionURL = this.defaultTrialAboutSectionURL;
            String bottleRocketAboutURL = this.defaultBottleRocketAboutURL;
            String aboutURL = this.defaultAboutURL;
            String trialURL = this.defaultTrialURL;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // A key whose value is JSON null is consumed and ignored, so it keeps its default
                // rather than becoming null. For example, {"termsURL":null} leaves defaultTermsURL
                // in place.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Key order in the input does not matter, and a repeated key keeps its last value:
                // {"aboutURL":"x","aboutURL":"y"} gives "y".
                switch (_name) {
                    case "faqURL": {
                        faqURL = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "privacyURL": {
                        privacyURL = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "termsURL": {
                        termsURL = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "trialAboutSectionURL": {
                        trialAboutSectionURL = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "bottleRocketAboutURL": {
                        bottleRocketAboutURL = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "aboutURL": {
                        aboutURL = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "trialURL": {
                        trialURL = stringAdapter.read(jsonReader);
                        break;
                    }
                    // Any unrecognised key has its value skipped whole, e.g.
                    // {"faqURL":"a","extra":{"k":1}} yields faqURL "a" with the other properties
                    // at their defaults.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The object is closed before the instance is built, so a malformed trailing token
            // fails here instead of being left in the stream.
            return new com.syladex.awe.atc.v5.model.config.subitem.AutoValue_Urls(
                    faqURL,
                    privacyURL,
                    termsURL,
                    trialAboutSectionURL,
                    bottleRocketAboutURL,
                    aboutURL,
                    trialURL);
        }
    }
}

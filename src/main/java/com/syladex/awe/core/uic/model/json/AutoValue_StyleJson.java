/*
 * Reads and writes StyleJson as a JSON object with a style_id string and a states object; the
 * states object is handled by whatever adapter the Gson instance provides for StateMapJson. Both
 * nested adapters are looked up in the constructor, and read starts from the configurable
 * defaults, replacing them with matching keys as it scans the object.
 */
package com.syladex.awe.core.uic.model.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_StyleJson extends $AutoValue_StyleJson {
    AutoValue_StyleJson(final String styleId,
                        final StateMapJson states) {
        super(styleId,
                states);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<StyleJson> {
        private final TypeAdapter<StateMapJson> stateMapJson_adapter;
        private final TypeAdapter<String> string_adapter;
        private String defaultStyleId = null;
        /**
         * Both defaults start as null, so a style object that lacks style_id or states, or holds
         * null for them, reads with null there unless a setter supplied another default.
         */
        private StateMapJson defaultStates = null;

        public GsonTypeAdapter(final Gson gson) {
            string_adapter = gson.getAdapter(String.class);
            // StateJson values inside the map are read and written by the StateMapJson adapter
            // that Gson resolves, not by this class.
            stateMapJson_adapter = gson.getAdapter(StateMapJson.class);
        }

        public GsonTypeAdapter setDefaultStyleId(final String defaultStyleId) {
            this.defaultStyleId = defaultStyleId;
            return this;
        }

        public GsonTypeAdapter setDefaultStates(final StateMapJson defaultStates) {
            this.defaultStates = defaultStates;
            return this;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final StyleJson object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("style_id");
            string_adapter.write(jsonWriter, object.styleId());
            jsonWriter.name("states");
            stateMapJson_adapter.write(jsonWriter, object.states());
            jsonWriter.endObject();
        }

        @Override
        public StyleJson read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String styleId = defaultStyleId;
            StateMapJson states = defaultStates;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // A null value is consumed and dropped, leaving the default in place.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "style_id": {
                        styleId = string_adapter.read(jsonReader);
                        break;
                    }
                    case "states": {
                        states = stateMapJson_adapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped with their entire value, and a repeated key keeps
                    // its last value.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_StyleJson(styleId,
                    states);
        }
    }
}

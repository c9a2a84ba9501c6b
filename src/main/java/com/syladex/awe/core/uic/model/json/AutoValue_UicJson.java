/*
 * Converts the top-level UicJson document, a JSON object of four arrays holding colors, fonts,
 * styles and style configs, to and from Gson's streaming form. The constructor asks Gson for one
 * List adapter per element type, and each of those defers to whatever adapter Gson resolves for
 * the element, such as the ones SimpleUicTypeAdpaterFactory returns when that factory is
 * registered. read fills each list from a default that a setter can replace, so with the starting
 * defaults a missing array yields an empty list rather than null.
 */
package com.syladex.awe.core.uic.model.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_UicJson extends $AutoValue_UicJson {
    AutoValue_UicJson(final List<ColorJson> colors,
                      final List<FontJson> fonts,
                      final List<StyleJson> styles,
                      final List<ConfigJson> configs) {
        super(colors,
                fonts,
                styles,
                configs);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UicJson> {
        private final TypeAdapter<List<ColorJson>> list__colorJson_adapter;
        private final TypeAdapter<List<ConfigJson>> list__configJson_adapter;
        private final TypeAdapter<List<FontJson>> list__fontJson_adapter;
        private final TypeAdapter<List<StyleJson>> list__styleJson_adapter;
        /**
         * The starting defaults are Collections.emptyList(), which cannot be modified, so adding
         * to a list read from a document that lacks that key throws UnsupportedOperationException.
         */
        private List<ColorJson> defaultColors = Collections.emptyList();
        private List<FontJson> defaultFonts = Collections.emptyList();
        private List<StyleJson> defaultStyles = Collections.emptyList();
        private List<ConfigJson> defaultConfigs = Collections.emptyList();

        /**
         * TypeToken.getParameterized builds the List of ColorJson (and similar) types at runtime
         * because a generic class literal cannot be written; Gson returns a wildcard adapter for
         * it, hence the unchecked casts.
         */
        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(final Gson gson) {
            list__colorJson_adapter = (TypeAdapter<List<ColorJson>>) gson.getAdapter(
                    TypeToken.getParameterized(List.class, ColorJson.class));
            list__fontJson_adapter = (TypeAdapter<List<FontJson>>) gson.getAdapter(
                    TypeToken.getParameterized(List.class, FontJson.class));
            list__styleJson_adapter = (TypeAdapter<List<StyleJson>>) gson.getAdapter(
                    TypeToken.getParameterized(List.class, StyleJson.class));
            list__configJson_adapter = (TypeAdapter<List<ConfigJson>>) gson.getAdapter(
                    TypeToken.getParameterized(List.class, ConfigJson.class));
        }

        public GsonTypeAdapter setDefaultColors(final List<ColorJson> defaultColors) {
            this.defaultColors = defaultColors;
            return this;
        }

        public GsonTypeAdapter setDefaultFonts(final List<FontJson> defaultFonts) {
            this.defaultFonts = defaultFonts;
            return this;
        }

        public GsonTypeAdapter setDefaultStyles(final List<StyleJson> defaultStyles) {
            this.defaultStyles = defaultStyles;
            return this;
        }

        public GsonTypeAdapter setDefaultConfigs(final List<ConfigJson> defaultConfigs) {
            this.defaultConfigs = defaultConfigs;
            return this;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final UicJson object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("colors");
            list__colorJson_adapter.write(jsonWriter, object.colors());
            // The fonts list uses the singular key font in both write and read, so documents must
            // use that spelling for fonts to be found.
            jsonWriter.name("font");
            list__fontJson_adapter.write(jsonWriter, object.fonts());
            jsonWriter.name("styles");
            list__styleJson_adapter.write(jsonWriter, object.styles());
            // Configs are likewise stored under uic_style_configs rather than under their accessor
            // name.
            jsonWriter.name("uic_style_configs");
            list__configJson_adapter.write(jsonWriter, object.configs());
            jsonWriter.endObject();
        }

        @Override
        public UicJson read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Example: reading {"colors":[],"font":null,"legacy":1} gives an empty colors list
            // parsed from the array, the fonts default because the null is skipped, the styles and
            // configs defaults because those keys are absent, and skips legacy.
            List<ColorJson> colors = defaultColors;
            List<FontJson> fonts = defaultFonts;
            List<StyleJson> styles = defaultStyles;
            List<ConfigJson> configs = defaultConfigs;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // Dropping a JSON null here keeps the list adapter from replacing the default with
                // null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each case reassigns its local, so a later duplicate key replaces an earlier one.
                switch (_name) {
                    case "colors": {
                        colors = list__colorJson_adapter.read(jsonReader);
                        break;
                    }

                    case "font": {
                        fonts = list__fontJson_adapter.read(jsonReader);
                        break;
                    }

                    case "styles": {
                        styles = list__styleJson_adapter.read(jsonReader);
                        break;
                    }

                    case "uic_style_configs": {
                        configs = list__configJson_adapter.read(jsonReader);
                        break;
                    }

                    // Unknown top-level keys are skipped along with their whole nested value.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_UicJson(colors,
                    fonts,
                    styles,
                    configs);
        }
    }
}

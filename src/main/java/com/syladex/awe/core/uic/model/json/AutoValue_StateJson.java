/*
 * Converts StateJson values to and from JSON objects through Gson's streaming API. GsonTypeAdapter
 * fetches the String, Double and Boolean adapters from the Gson instance once, at construction.
 * read starts each of the seven fields from a configurable default and overwrites it with any
 * matching key it meets. The setters change those defaults on the adapter instance, so they must
 * run before read to take effect, and they apply to every later read on that instance. The
 * concrete subclass's constructor just passes its seven values to its superclass.
 */
package com.syladex.awe.core.uic.model.json;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_StateJson extends $AutoValue_StateJson {
    AutoValue_StateJson(@Nullable final String fontId,
                        final double textSize,
                        final boolean textScales,
                        @Nullable final String foregroundColorId,
                        @Nullable final String foregroundCompatColorId,
                        @Nullable final String backgroundColorId,
                        final double lineSpacing) {
        super(fontId,
                textSize,
                textScales,
                foregroundColorId,
                foregroundCompatColorId,
                backgroundColorId,
                lineSpacing);
    }

    /**
     * write and read use the same key strings (font, text_size, text_scales, foreground_color,
     * foreground_compatibility_color, background_color, line_spacing), so renaming a key in one
     * must be matched in the other or written objects will not read back.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<StateJson> {
        private final TypeAdapter<Boolean> boolean__adapter;
        private final TypeAdapter<Double> double__adapter;
        private final TypeAdapter<String> string_adapter;
        /**
         * Defaults used by read for keys that are missing or hold JSON null; they start at Java's
         * zero values of null, 0.0 and false.
         */
        private String defaultFontId = null;
        private double defaultTextSize = 0.0d;
        private boolean defaultTextScales = false;
        private String defaultForegroundColorId = null;
        private String defaultForegroundCompatColorId = null;
        private String defaultBackgroundColorId = null;
        private double defaultLineSpacing = 0.0d;

        public GsonTypeAdapter(final Gson gson) {
            string_adapter = gson.getAdapter(String.class);
            double__adapter = gson.getAdapter(Double.class);
            boolean__adapter = gson.getAdapter(Boolean.class);
        }

        /**
         * Each setter returns this so calls can be chained, as StateJson.typeAdapter does with
         * setDefaultTextScales(true).
         */
        public GsonTypeAdapter setDefaultFontId(final String defaultFontId) {
            this.defaultFontId = defaultFontId;
            return this;
        }

        public GsonTypeAdapter setDefaultTextSize(final double defaultTextSize) {
            this.defaultTextSize = defaultTextSize;
            return this;
        }

        public GsonTypeAdapter setDefaultTextScales(final boolean defaultTextScales) {
            this.defaultTextScales = defaultTextScales;
            return this;
        }

        public GsonTypeAdapter setDefaultForegroundColorId(final String defaultForegroundColorId) {
            this.defaultForegroundColorId = defaultForegroundColorId;
            return this;
        }

        public GsonTypeAdapter setDefaultForegroundCompatColorId(final String defaultForegroundCompatColorId) {
            this.defaultForegroundCompatColorId = defaultForegroundCompatColorId;
            return this;
        }

        public GsonTypeAdapter setDefaultBackgroundColorId(final String defaultBackgroundColorId) {
            this.defaultBackgroundColorId = defaultBackgroundColorId;
            return this;
        }

        public GsonTypeAdapter setDefaultLineSpacing(final double defaultLineSpacing) {
            this.defaultLineSpacing = defaultLineSpacing;
            return this;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final StateJson object) throws IOException {
            // A null StateJson becomes a JSON null rather than an empty object, and read turns
            // that null back into a null result.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("font");
            // Every key is written, including those whose string value is null; whether such a
            // name and null pair reaches the output depends on the JsonWriter's serializeNulls
            // setting.
            string_adapter.write(jsonWriter, object.fontId());
            jsonWriter.name("text_size");
            // The primitive double and boolean are boxed here to pass through the Double and
            // Boolean adapters.
            double__adapter.write(jsonWriter, object.textSize());
            jsonWriter.name("text_scales");
            boolean__adapter.write(jsonWriter, object.textScales());
            jsonWriter.name("foreground_color");
            string_adapter.write(jsonWriter, object.foregroundColorId());
            jsonWriter.name("foreground_compatibility_color");
            string_adapter.write(jsonWriter, object.foregroundCompatColorId());
            jsonWriter.name("background_color");
            string_adapter.write(jsonWriter, object.backgroundColorId());
            jsonWriter.name("line_spacing");
            double__adapter.write(jsonWriter, object.lineSpacing());
            jsonWriter.endObject();
        }

        @Override
        public StateJson read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals begin at the adapter's defaults, so an absent key keeps its default; with the
            // adapter from StateJson.typeAdapter, reading {"text_size":14} yields textSize 14.0,
            // textScales true, lineSpacing 0.0 and null for the four string ids.
            String fontId = defaultFontId;
            double textSize = defaultTextSize;
            boolean textScales = defaultTextScales;
            String foregroundColorId = defaultForegroundColorId;
            String foregroundCompatColorId = defaultForegroundCompatColorId;
            String backgroundColorId = defaultBackgroundColorId;
            double lineSpacing = defaultLineSpacing;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // A JSON null is consumed and ignored so the field keeps its default; this also
                // stops a null Double or Boolean from being unboxed into the primitive locals
                // below. With {"line_spacing":null}, lineSpacing stays 0.0.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // If a key appears twice, the later value overwrites the earlier one.
                switch (_name) {
                    case "font": {
                        fontId = string_adapter.read(jsonReader);
                        break;
                    }
                    case "text_size": {
                        textSize = double__adapter.read(jsonReader);
                        break;
                    }
                    case "text_scales": {
                        textScales = boolean__adapter.read(jsonReader);
                        break;
                    }
                    case "foreground_color": {
                        foregroundColorId = string_adapter.read(jsonReader);
                        break;
                    }
                    case "foreground_compatibility_color": {
                        foregroundCompatColorId = string_adapter.read(jsonReader);
                        break;
                    }
                    case "background_color": {
                        backgroundColorId = string_adapter.read(jsonReader);
                        break;
                    }
                    case "line_spacing": {
                        lineSpacing = double__adapter.read(jsonReader);
                        break;
                    }
                    // Unrecognised keys are skipped together with their whole value, nested
                    // objects and arrays included, so extra keys do not break parsing.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            // Consuming the closing brace leaves the reader just past this object for whatever
            // reads next, such as an enclosing map or list adapter.
            jsonReader.endObject();
            // Arguments follow the constructor's parameter order; the three colour ids are
            // adjacent Strings, so swapping them would still compile while mixing up the values.
            return new AutoValue_StateJson(fontId,
                    textSize,
                    textScales,
                    foregroundColorId,
                    foregroundCompatColorId,
                    backgroundColorId,
                    lineSpacing);
        }
    }
}

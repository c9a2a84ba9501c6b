package com.syladex.awe.core.uic.defaults;

import android.support.annotation.NonNull;

import com.syladex.awe.core.uic.UicConfigMapper;
import com.syladex.awe.core.uic.UicTextSizeConverter;
import com.syladex.awe.core.uic.model.aggregated.UicColor;
import com.syladex.awe.core.uic.model.aggregated.UicConfig;
import com.syladex.awe.core.uic.model.aggregated.UicConfigImmutableMap;
import com.syladex.awe.core.uic.model.aggregated.UicFont;
import com.syladex.awe.core.uic.model.aggregated.UicState;
import com.syladex.awe.core.uic.model.aggregated.UicStateId;
import com.syladex.awe.core.uic.model.aggregated.UicStyle;
import com.syladex.awe.core.uic.model.json.ColorJson;
import com.syladex.awe.core.uic.model.json.ConfigJson;
import com.syladex.awe.core.uic.model.json.FontJson;
import com.syladex.awe.core.uic.model.json.StateJson;
import com.syladex.awe.core.uic.model.json.StyleJson;
import com.syladex.awe.core.uic.model.json.UicJson;
import com.google.common.base.Function;
import com.google.common.collect.Maps;

import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

/**
 * Maps UIC JSON to UIC configurations. The given {@link UicTextSizeConverter} is used to compute the
 * scaled font size in SP from the text scales contained in each state.
 */
public class DefaultUicConfigMapper implements UicConfigMapper {

    private UicTextSizeConverter textSizeConverter;

    public DefaultUicConfigMapper(@NonNull UicTextSizeConverter textSizeConverterIn) {
        textSizeConverter = textSizeConverterIn;
    }

    @NonNull
    @Override
    public UicConfigImmutableMap map(@NonNull UicJson config) {
        // convert lists of color/font/style JSON objects to maps of color/font/style objects with IDs as keys
        final Map<String, UicColor> colorMap = toIdMap(config.colors(),
                new Function<ColorJson, UicColor>() {
                    @Override
                    public UicColor apply(ColorJson input) {
                        return UicColor.create(input.colorId(), input.hexValue());
                    }
                },
                new Function<UicColor, String>() {
                    @Override
                    public String apply(UicColor input) {
                        return input.colorId();
                    }
                });
        final Map<String, UicFont> fontMap = toIdMap(config.fonts(),
                new Function<FontJson, UicFont>() {
                    @Override
                    public UicFont apply(FontJson input) {
                        return UicFont.create(input.fontId(), input.path(), (float) input.verticalOffset());
                    }
                },
                new Function<UicFont, String>() {
                    @Override
                    public String apply(UicFont input) {
                        return input.fontId();
                    }
                });
        // Styles are built after colors and fonts because mapStyle resolves each state's color and
        // font IDs against colorMap and fontMap. Moving this earlier would leave those lookups
        // without data.
        final Map<String, UicStyle> styleMap = toIdMap(config.styles(),
                new Function<StyleJson, UicStyle>() {
                    @Override
                    public UicStyle apply(StyleJson input) {
                        return mapStyle(input, colorMap, fontMap);
                    }
                },
                new Function<UicStyle, String>() {
                    @Override
                    public String apply(UicStyle input) {
                        return input.getStyleId();
                    }
                });

        Map<String, UicConfig> configMap = Maps.newHashMap();
        // A config whose style ID matches no style is logged and skipped rather than failing the
        // whole map. If two configs share a uicId, the later one wins.
        for (ConfigJson configJson : config.configs()) {
            UicStyle uicStyle = styleMap.get(configJson.styleId());
            if (uicStyle == null) {
                Timber.w("style (%s) is not defined", configJson.styleId());
            } else {
                configMap.put(
                        configJson.uicId(),
                        UicConfig.create(configJson.uicId(), uicStyle, configJson.useCompatColor()));
            }
        }

        return new UicConfigImmutableMap(configMap);
    }

    /**
     * Returns a {@link UicStyle} representing the input {@link StyleJson} with color and font IDs
     * substituted from the given colorMap and fontMap.
     *
     * @param style    The {@link StyleJson} to convert.
     * @param colorMap The map containing the {@link UicColor}s to be substituted.
     * @param fontMap  The map containing the {@link UicFont}s to be substituted.
     * @return The converted {@link UicStyle}.
     */
    @NonNull
    protected UicStyle mapStyle(
            @NonNull StyleJson style,
            @NonNull Map<String, UicColor> colorMap,
            @NonNull Map<String, UicFont> fontMap) {
        Map<UicStateId, UicState> stateMap = Maps.newHashMap();

        for (Map.Entry<String, StateJson> stateIdEntry : style.states().entrySet()) {
            UicState.Builder stateBuilder = UicState.builder();
            try {
                // State keys are matched to UicStateId constants by upper-casing them, so
                // "selected" and "SELECTED" both map to SELECTED. An unknown key throws
                // IllegalArgumentException, which drops only that state. The rest of the style is
                // kept.
                stateBuilder.stateId(UicStateId.valueOf(stateIdEntry.getKey().toUpperCase(Locale.ROOT)));
            } catch (IllegalArgumentException e) {
                Timber.w("incorrect state ID (%s) defined in style (%s)", stateIdEntry.getKey(), style.styleId());
                continue;
            }

            StateJson stateJson = stateIdEntry.getValue();

            // Compute the scale-dependent font size in SP.
            float fontSizePts = (float) stateJson.textSize();
            // The JSON text size is in points. The converter turns it into SP, scaled by the
            // state's text scales.
            float scaledSizeSp = textSizeConverter.pointsToSp(fontSizePts, stateJson.textScales());
            stateBuilder.scaledFontSizeSp(scaledSizeSp);

            // An absent ID leaves the field unset on the builder. An ID that is not a key in
            // colorMap passes null instead.
            if (stateJson.foregroundColorId() != null) {
                stateBuilder.foregroundColor(colorMap.get(stateJson.foregroundColorId()));
            }

            if (stateJson.foregroundCompatColorId() != null) {
                stateBuilder.foregroundCompatColor(colorMap.get(stateJson.foregroundCompatColorId()));
            }

            if (stateJson.backgroundColorId() != null) {
                stateBuilder.backgroundColor(colorMap.get(stateJson.backgroundColorId()));
            }

            if (stateJson.fontId() != null) {
                stateBuilder.font(fontMap.get(stateJson.fontId()));
            }

            stateBuilder.lineSpacing((float) stateJson.lineSpacing());

            UicState uicState = stateBuilder.build();
            // States are keyed by enum value. Keys that differ only in case land on the same ID,
            // and whichever is iterated later replaces the earlier one.
            stateMap.put(uicState.stateId(), uicState);
        }

        // This runs after the loop so that an ACTIVATED state given explicitly in the JSON is
        // never overwritten. Only a style with SELECTED and no ACTIVATED gets a copy of SELECTED
        // under the ACTIVATED ID.
        if (stateMap.containsKey(UicStateId.SELECTED) &&
                !stateMap.containsKey(UicStateId.ACTIVATED)) {
            UicState selectedState = stateMap.get(UicStateId.SELECTED);
            stateMap.put(UicStateId.ACTIVATED, selectedState.withStateId(UicStateId.ACTIVATED));
        }

        return new UicStyle(style.styleId(), stateMap);
    }

    /**
     * Converts a list of entities into a map of converted objects, each keyed by the key extracted
     * with the given keyer function.
     *
     * @param entities  The list of entities to convert.
     * @param extractor The function converting an entity into an object.
     * @param keyer     The function extracting a key out of an object.
     * @param <T>       The entity type.
     * @param <U>       The converted object type.
     * @return The converted map.
     */
    @NonNull
    protected <T, U> Map<String, U> toIdMap(
            @NonNull Iterable<T> entities,
            @NonNull Function<T, U> extractor,
            @NonNull Function<U, String> keyer) {
        Map<String, U> map = Maps.newHashMap();
        for (T entity : entities) {
            U object = extractor.apply(entity);
            // The key is taken from the converted object, not the raw entity. On duplicate keys,
            // the later entity replaces the earlier one.
            map.put(keyer.apply(object), object);
        }
        return map;
    }
}

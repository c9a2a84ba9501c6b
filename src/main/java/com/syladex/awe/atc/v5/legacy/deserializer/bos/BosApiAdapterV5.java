/*
 * Builds a BosResponse from a configuration payload, starting with the top-level brand, device and
 * oid strings read leniently. Each key of the "config" object names a section whose array entries
 * go to the registered BosConfigParser matching both name and version. An entry with no matching
 * parser, no "data" key or a non-object slot is skipped, so unknown sections do not fail the
 * response. A "data" value that is not an object, or an error from a matching parser, aborts the
 * whole response.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.bos;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.legacy.model.bos.BosConfig;
import com.syladex.awe.atc.v5.legacy.model.bos.BosResponse;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class BosApiAdapterV5 implements BosApiAdapter {

    /**
     * Parsers live in a hash set filled once at construction. If two parsers share a name and
     * version, iteration order decides which one parseConfig picks.
     */
    private final Set<BosConfigParser> mConfigParsers = Sets.newHashSet();

    public BosApiAdapterV5(Collection<BosConfigParser> configParsers) {
        this.mConfigParsers.addAll(configParsers);
    }

    @Override
    public BosResponse fromString(String json) throws JSONException {
        JSONObject object = new JSONObject(json);

        return fromJson(object);
    }

    @Override
    public BosResponse fromJson(JSONObject json) throws JSONException {
        BosResponse response;
        {
            String brand = json.optString("brand");
            String device = json.optString("device");
            String oid = json.optString("oid");
            response = new BosResponse(brand, device, oid);
        }

        JSONObject config = json.optJSONObject("config");
        // Without a config object, the response carries only the three header strings.
        if (config == null) {
            return response;
        }

        Iterator<String> names = config.keys();
        while (names.hasNext()) {
            String name = names.next();
            Timber.v("parse name: %s", name);
            // A section whose value is not an array is skipped without error.
            JSONArray array = config.optJSONArray(name);
            if (array == null) {
                continue;
            }

            for (int i = 0; i < array.length(); i++) {
                JSONObject data = array.optJSONObject(i);
                // An entry needs a "data" key. Its version defaults to 0 when absent, so it is
                // parsed only if some registered parser reports version 0.
                if (data != null && data.has("data")) {
                    int version = data.optInt("version");
                    JSONObject dataObject = data.getJSONObject("data");

                    BosConfig configBosResponse = parseConfig(name, version, dataObject);
                    // A null here means no parser matched, and that entry is silently dropped.
                    if (configBosResponse != null) {
                        Timber.d("add config: %s", configBosResponse);
                        //noinspection unchecked
                        response.putData(name, version, configBosResponse);
                    }
                }
            }

        }

        return response;
    }

    @Nullable
    protected BosConfig parseConfig(@NonNull final String name, final int version, @NonNull JSONObject data) throws JSONException {
        Optional<BosConfigParser> configParserOptional = FluentIterable.from(mConfigParsers)
                .firstMatch(
                        new Predicate<BosConfigParser>() {
                            @Override
                            public boolean apply(BosConfigParser input) {
                                //noinspection SimplifiableIfStatement
                                if (Objects.equal(name, input.name())) {
                                    return input.version() == version;
                                }

                                return false;
                            }
                        }
                );


        return configParserOptional.isPresent() ? configParserOptional.get().parse(data) : null;
    }

}

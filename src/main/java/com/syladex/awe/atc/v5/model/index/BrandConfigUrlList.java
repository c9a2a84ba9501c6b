package com.syladex.awe.atc.v5.model.index;

import android.support.annotation.NonNull;

import com.google.common.collect.Lists;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Flat list of brand configuration urls.
 * If structure for index is represented like this:
 * "testing": {
 * "v2": {
 * "atc": "<url>",
 * "apfc": "<url>",
 * "interceptor": "<url>"
 * }
 * },
 * 'testing' represents environment
 * 'v2' represents version of brand configuration that is defined for this environment
 * 'atc', 'apfc' and 'interceptor' are filenames under which urls from that object can be found
 * <p>
 * Each url becomes one {@link BrandConfigUrl} in this list.
 */
public class BrandConfigUrlList extends ArrayList<BrandConfigUrl> {

    @NonNull
    public static TypeAdapter<BrandConfigUrlList> typeAdapter() {
        return new BrandConfigUrlListTypeAdapter();
    }

    /**
     * Reduces the nested environment/version/name json structure into a flat list of urls,
     * so it's easier to work with the data. Writing is not supported.
     */
    protected static class BrandConfigUrlListTypeAdapter extends TypeAdapter<BrandConfigUrlList> {

        @Override
        public void write(JsonWriter writer, BrandConfigUrlList value) throws IOException {
            throw new IllegalStateException("deserialization is not supported");
        }

        @Override
        public BrandConfigUrlList read(JsonReader in) throws IOException {
            // The whole input is parsed into a tree first. A top-level null or non-object throws
            // IllegalStateException instead of returning null as the AutoValue adapters do. An
            // empty object gives an empty list.
            Set<Map.Entry<String, JsonElement>> brandIndex = Streams.parse(in).getAsJsonObject().entrySet();
            BrandConfigUrlList brandUrlList = new BrandConfigUrlList();
            // Gson keeps object entries in document order, so the list is grouped by environment,
            // then by version, in the order they appear.
            for (Map.Entry<String, JsonElement> environment : brandIndex) {
                List<BrandConfigUrl> brandConfigData = getUrlListPerEnvironment(environment.getKey(), environment.getValue());
                // For the "testing"/"v2" example with three names this adds three entries, such as
                // (testing, v2, atc, <url>).
                brandUrlList.addAll(brandConfigData);
            }
            return brandUrlList;
        }

        /**
         * Retrieves list of brand configuration data per environment
         *
         * @param environment     name of the environment
         * @param jsonForVersions json object keyed by version
         * @return list of urls defined for provided environment
         */
        @NonNull
        List<BrandConfigUrl> getUrlListPerEnvironment(@NonNull String environment, @NonNull JsonElement jsonForVersions) {
            // Every value under an environment must itself be an object keyed by version,
            // otherwise getAsJsonObject throws IllegalStateException.
            Set<Map.Entry<String, JsonElement>> brandIndex = jsonForVersions.getAsJsonObject().entrySet();
            List<BrandConfigUrl> brandConfigData = Lists.newArrayList();
            for (Map.Entry<String, JsonElement> urlPerVersion : brandIndex) {
                List<BrandConfigUrl> urlsPerVersionForAllBricks = getUrlListPerVersion(environment, urlPerVersion.getKey(), urlPerVersion.getValue());
                brandConfigData.addAll(urlsPerVersionForAllBricks);
            }
            return brandConfigData;
        }

        /**
         * Retrieve list of brick urls per location and version
         *
         * @param environment  name of the environment
         * @param version      key of the object that represents urls (i.e. 'v2')
         * @param urlsPerBrick json object mapping names to urls
         * @return list of urls per brick, per version, for provided environment
         */
        @NonNull
        List<BrandConfigUrl> getUrlListPerVersion(@NonNull String environment,
                                                  @NonNull String version,
                                                  @NonNull JsonElement urlsPerBrick) {
            List<BrandConfigUrl> urlsPerVersionForAllBricks = Lists.newArrayList();
            Set<Map.Entry<String, JsonElement>> urlsPerVersionForAllBricksSet = urlsPerBrick.getAsJsonObject().entrySet();
            for (Map.Entry<String, JsonElement> urlPerVersionForBrick : urlsPerVersionForAllBricksSet) {
                BrandConfigUrl brandConfigUrl = BrandConfigUrl.create(environment, version, urlPerVersionForBrick.getKey(),
                        urlPerVersionForBrick.getValue().getAsString());
                urlsPerVersionForAllBricks.add(brandConfigUrl);
            }
            return urlsPerVersionForAllBricks;
        }
    }
}

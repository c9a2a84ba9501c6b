package com.syladex.awe.atc.v5.model.index;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;

/**
 * Part of the brand index, this class represents specific brand configuration file.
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
 * class member `version` is set from the key of the inner object (in this case "v2")
 * class member `environment` is set from the key of the outer object (in this case "testing")
 * member `name` represents it as key of the name/value pair
 * member `url` is raw string from json, and represents string/value
 */
@AutoValue
public abstract class BrandConfigUrl {
    @NonNull
    public abstract String environment();

    @NonNull
    public abstract String version();

    @NonNull
    public abstract String name();

    /**
     * Taken from the JSON value with getAsString, so a numeric value arrives as its string form.
     */
    @NonNull
    public abstract String url();

    /**
     * Every argument is required, and a null fails with NullPointerException naming the first null
     * field. BrandConfigUrlList calls this once per name/url pair.
     */
    @NonNull
    public static BrandConfigUrl create(@NonNull String environment, @NonNull String version,
                                        @NonNull String name, @NonNull String url) {
        return new AutoValue_BrandConfigUrl(environment, version, name, url);
    }
}

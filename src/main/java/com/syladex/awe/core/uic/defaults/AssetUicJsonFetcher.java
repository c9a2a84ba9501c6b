/*
 * Reads a UTF-8 JSON asset at a fixed path and parses it with Gson into a UicJson on each fetch
 * call. Nothing is cached, so every call reopens and rereads the file.
 */
package com.syladex.awe.core.uic.defaults;

import android.content.res.AssetManager;
import android.support.annotation.NonNull;

import com.syladex.awe.core.uic.UicJsonFetcher;
import com.syladex.awe.core.uic.model.json.UicJson;
import com.google.common.base.Charsets;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import timber.log.Timber;

/**
 * Default implementation of {@link UicJsonFetcher} which reads a Json file packaged in the local assets
 * and deserializes it into a {@link UicJson} object.
 */
public class AssetUicJsonFetcher implements UicJsonFetcher {

    @NonNull
    private final AssetManager assetManager;

    @NonNull
    private final String filePath;

    @NonNull
    private final Gson gson;

    public AssetUicJsonFetcher(@NonNull AssetManager assetManager,
                               @NonNull String filePath,
                               @NonNull Gson gson) {
        this.assetManager = assetManager;
        this.filePath = filePath;
        this.gson = gson;
    }

    @NonNull
    @Override
    public UicJson fetch() throws Exception {

        InputStreamReader reader = null;
        try {
            // Failures opening the asset or parsing the JSON propagate to the caller through
            // fetch's throws clause.
            InputStream uicConfigInput = assetManager.open(filePath);
            reader = new InputStreamReader(uicConfigInput, Charsets.UTF_8);
            return gson.fromJson(reader, UicJson.class);
        } finally {
            // Closing the reader also closes the asset stream it wraps; a failure while closing is
            // only logged, so it never replaces the parsed result or an earlier exception.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ioe) {
                    Timber.e(ioe);
                }
            }
        }
    }
}

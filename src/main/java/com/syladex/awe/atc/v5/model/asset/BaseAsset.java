/*
 * Reads any asset JSON object as the matching BaseAsset subclass, and writes a BaseAsset through
 * the adapter for its runtime class. typeAdapterFactory yields a dispatcher only for the exact
 * BaseAsset type. The dispatcher buffers the whole object as a tree and inspects its "assetType"
 * string. It then replays the tree through the Container, Video or UnsupportedAsset adapter.
 */
package com.syladex.awe.atc.v5.model.asset;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.Instant;

import timber.log.Timber;

/**
 * Common, abstracted properties from all asset types. Only contains fields that are exposed across all different implementations.
 */
@SuppressWarnings({ "NullableProblems", "WeakerAccess" })
public abstract class BaseAsset {

    @SerializedName("assetID")
    @NonNull
    public abstract String assetId();

    @Nullable
    public abstract Instant expirationDate();

    @Nullable
    public abstract String type();

    @SuppressWarnings("NullableProblems")
    @NonNull
    public static TypeAdapterFactory typeAdapterFactory() {
        return new TypeAdapterFactory() {
            @SuppressWarnings("unchecked")
            // we use a runtime check to make sure the 'T's equal
            @Override
            public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                // Uses raw-type equality rather than assignability, so requests for Container,
                // Video or UnsupportedAsset get null and Gson keeps looking in its other
                // factories. This also stops the getAdapter calls below from coming back to this
                // factory.
                if (type != null && type.getRawType() == BaseAsset.class) {
                    return (TypeAdapter<T>) new BaseAssetTypeAdapter(
                            gson.getAdapter(Container.class),
                    gson.getAdapter(Video.class),
                    gson.getAdapter(UnsupportedAsset.class)
                    );
                }
                return null;
            }
        };
    }

    static class BaseAssetTypeAdapter extends TypeAdapter<BaseAsset> {
        private final TypeAdapter<Container> containerTypeAdapter;
        private final TypeAdapter<Video> videoTypeAdapter;
        private final TypeAdapter<UnsupportedAsset> unsupportedAssetTypeAdapter;

        BaseAssetTypeAdapter(TypeAdapter<Container> containerTypeAdapter,
                             TypeAdapter<Video> videoTypeAdapter,
                             TypeAdapter<UnsupportedAsset> unsupportedAssetTypeAdapter) {
            this.containerTypeAdapter = containerTypeAdapter;
            this.videoTypeAdapter = videoTypeAdapter;
            this.unsupportedAssetTypeAdapter = unsupportedAssetTypeAdapter;
        }

        @Override
        public void write(JsonWriter out, BaseAsset value) throws IOException {
            // Container is tested first; a null value matches no branch, so it reaches the warning
            // and nothing is written.
            if (value instanceof Container) {
                containerTypeAdapter.write(out, (Container) value);
            } else if (value instanceof Video) {
                videoTypeAdapter.write(out, (Video) value);
            } else if (value instanceof UnsupportedAsset) {
                unsupportedAssetTypeAdapter.write(out, (UnsupportedAsset) value);
            } else {
                Timber.w("unknown asset: %s", value);
            }
        }

        @Override
        public BaseAsset read(JsonReader in) throws IOException {
            // Parsing to a tree first lets the type be read before an adapter is chosen, even when
            // "assetType" is not the first key; the chosen adapter then re-reads the full tree.
            JsonElement baseAssetElement = Streams.parse(in);
            // Expects a JSON object with a string "assetType".
            String assetType = baseAssetElement.getAsJsonObject().get("assetType").getAsString();
            // A prefix test, so "awe.Container" and any longer value starting with it go to the
            // Container adapter; anything not starting with either prefix becomes an
            // UnsupportedAsset.
            if (assetType.startsWith("awe.Container")) {
                return containerTypeAdapter.fromJsonTree(baseAssetElement);
            } else if (assetType.startsWith("awe.Video")) {
                return videoTypeAdapter.fromJsonTree(baseAssetElement);
            } else {
                return unsupportedAssetTypeAdapter.fromJsonTree(baseAssetElement);
            }
        }
    }

}

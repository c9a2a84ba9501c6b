package com.syladex.awe.atc.v5.legacy.model.bos;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.Map;

import timber.log.Timber;

/**
 * Holds configs keyed by config name and version.
 * You can always retrieve generic data, then cast it in a typesafe way.
 */
public class BosResponse {

    /**
     * Entries are keyed by name and version together, so "anvato" version 1 and version 2 can
     * coexist. Lookups rely on BosKey's equals and hashCode.
     */
    public static final String BOS_CONFIG_NAME_ADOBEPASS = "adobepass";
    public static final String BOS_CONFIG_NAME_LINEAR = "linear";
    public static final String BOS_CONFIG_NAME_DOUBLECLICK = "doubleclick";
    public static final String BOS_CONFIG_NAME_ANVATO = "anvato";
    public static final String BOS_CONFIG_NAME_CHROMECAST = "chromecast";

    private final Map<BosKey, BosConfig> configs = Maps.newHashMap();

    private final String brand;
    private final String device;
    private final String oid;

    public BosResponse(String brand, String device, String oid) {
        this.brand = brand;
        this.device = device;
        this.oid = oid;
    }

    public String getBrand() {
        return brand;
    }

    public String getDevice() {
        return device;
    }

    public String getOid() {
        return oid;
    }

    /**
     * @param configName "anvato"
     * @param version    1
     * @param bosConfig  the config to store
     * @return the previous BosConfig, or null if there was none
     */
    public BosConfig putData(@NonNull String configName, int version, @NonNull BosConfig bosConfig) {
        Preconditions.checkNotNull(configName);
        Preconditions.checkNotNull(bosConfig);

        // Any existing entry under the same name and version is replaced, and the old one is
        // returned.
        BosKey bosKey = new BosKey(configName, version);
        return configs.put(bosKey, bosConfig);
    }

    /**
     * Pass in a class, and get back that instance of it, if available, else null.
     */
    @Nullable
    public <T extends BosConfig> T getData(@NonNull String configName, int version, Class<T> clazz) {
        // clazz is not checked here, so a null clazz throws NullPointerException at isInstance.
        Preconditions.checkNotNull(configName);

        BosKey bosKey = new BosKey(configName, version);
        BosConfig config = configs.get(bosKey);
        // isInstance is false for null, so a missing key also falls through to the warning and
        // returns null, just like a type mismatch.
        if (clazz.isInstance(config)) {
            return clazz.cast(config);
        }

        Timber.w("asking class %s, but the config is %s", clazz.getSimpleName(), config);
        return null;
    }
}

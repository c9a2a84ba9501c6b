/*
 * A key equals another exactly when the versions match and the config names are equal, two null
 * names counting as equal. hashCode combines the same two fields, so equal keys hash alike in
 * maps.
 */
package com.syladex.awe.atc.v5.legacy.model.bos;

import com.google.common.base.Objects;

/**
 * Lookup key of a BosResponse entry: the config name together with its version.
 */
class BosKey {

    private final String mConfigName;
    private final int mVersion;

    BosKey(String configName, int version) {
        mConfigName = configName;
        mVersion = version;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null.
        if (!(o instanceof BosKey)) {
            return false;
        }
        BosKey that = (BosKey) o;
        return mVersion == that.mVersion && Objects.equal(mConfigName, that.mConfigName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mConfigName, mVersion);
    }

    @Override
    public String toString() {
        // A null name prints as "null", followed by the version, as in "null v3".
        return mConfigName + " v" + mVersion;
    }
}

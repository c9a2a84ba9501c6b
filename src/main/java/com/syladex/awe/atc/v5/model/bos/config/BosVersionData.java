/*
 * Base for a versioned entry. Subclasses supply an int version and a non-null payload whose type
 * must extend BosItemConfig.
 */
package com.syladex.awe.atc.v5.model.bos.config;

import android.support.annotation.NonNull;

public abstract class BosVersionData<T extends BosItemConfig> {

    public abstract int version();

    @NonNull
    public abstract T data();

}

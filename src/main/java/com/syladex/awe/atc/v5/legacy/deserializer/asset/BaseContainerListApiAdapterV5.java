/*
 * Builds the container paged-set deserializer by handing the type-dispatching
 * BaseContainerApiAdapter to BasePagedSetApiAdapter; all other behaviour is inherited.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.asset;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.deserializer.BasePagedSetApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.asset.BaseContainer;

public class BaseContainerListApiAdapterV5 extends BasePagedSetApiAdapter<BaseContainer> implements BaseContainerListApiAdapter {

    public BaseContainerListApiAdapterV5(@NonNull BaseContainerApiAdapter adapter) {
        super(adapter);
    }

}

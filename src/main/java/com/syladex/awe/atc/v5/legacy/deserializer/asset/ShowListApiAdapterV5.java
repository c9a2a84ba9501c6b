/*
 * Paged-set deserializer for shows; it only supplies a ShowApiAdapter to BasePagedSetApiAdapter
 * and inherits everything else.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.asset;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.deserializer.BasePagedSetApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.asset.Show;

public class ShowListApiAdapterV5 extends BasePagedSetApiAdapter<Show> implements ShowListApiAdapter {
        public ShowListApiAdapterV5(@NonNull ShowApiAdapter adapter) {
    super(adapter);
}

}

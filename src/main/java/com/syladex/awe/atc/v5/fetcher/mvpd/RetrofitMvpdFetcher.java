/*
 * Fulfils the MvpdFetcher contract by delegating to the service and brand that the constructor
 * hands to AbstractV5Fetcher.
 */
package com.syladex.awe.atc.v5.fetcher.mvpd;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.DeviceClass;
import com.syladex.awe.atc.v5.api.AtcClientV5Service;
import com.syladex.awe.atc.v5.fetcher.AbstractV5Fetcher;
import com.syladex.awe.atc.v5.model.mvpd.MvpdItem;

import io.reactivex.Single;

import java.util.List;

public class RetrofitMvpdFetcher extends AbstractV5Fetcher implements MvpdFetcher {

    public RetrofitMvpdFetcher(@NonNull AtcClientV5Service service, @NonNull String brand, @NonNull DeviceClass deviceClass) {
        super(service, brand, deviceClass);
    }

    @Override
    public Single<List<MvpdItem>> mvpd() {
        // This class adds no caching or mapping of its own; the Single returned by the service is
        // passed back unchanged.
        return getService().mvpd(getBrand());
    }
}

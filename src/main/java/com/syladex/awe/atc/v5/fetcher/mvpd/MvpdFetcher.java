/*
 * Declares the contract for fetching the MVPD items as a single asynchronous list.
 */
package com.syladex.awe.atc.v5.fetcher.mvpd;

import com.syladex.awe.atc.v5.model.mvpd.MvpdItem;

import io.reactivex.Single;

import java.util.List;

public interface MvpdFetcher {
    Single<List<MvpdItem>> mvpd();
}

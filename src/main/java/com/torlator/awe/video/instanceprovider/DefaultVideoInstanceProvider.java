/*
 * Loads one video asset by id through the AssetFetcher and caches it, so only requests made before
 * a successful load trigger a fetch. Running fetches are tracked in a CompositeDisposable that
 * cancelRequest clears once the last waiting listener leaves, so the dropped result is never
 * delivered.
 */
package com.torlator.awe.video.instanceprovider;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class DefaultVideoInstanceProvider extends BaseInstanceProvider<Video> implements VideoInstanceProvider {

    @Nullable
    private Video mVideo;

    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private final AssetFetcher mAssetFetcher;
    private final String mVideoId;

    public DefaultVideoInstanceProvider(AssetFetcher assetFetcher, String videoId) {
        mAssetFetcher = assetFetcher;
        mVideoId = videoId;
    }

    @Override
    public void requestInstance(@NonNull InstanceProviderListener<Video> listener) {
        super.requestInstance(listener);
        // A request arriving while a fetch is still running starts a second fetch, since only a
        // successful result sets mVideo.
        if (mVideo == null) {
            startLoad();
        } else {
            deliverInstance(mVideo);
        }
    }

    private void startLoad() {
        // Fetched on the io scheduler and delivered on the main thread. An error fails the waiting
        // listeners.
        Disposable disposable = mAssetFetcher.video(mVideoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(( video -> {
                    // Caching before delivery means a listener that requests again from its
                    // callback is answered from the cache.
                    mVideo = video;
                    deliverInstance(mVideo);
                }), throwable -> {
                    Timber.d(throwable);
                    failed();
                });

        mDisposables.add(disposable);
    }


    @Override
    public void cancelRequest(@NonNull InstanceProviderListener<Video> listener) {
        super.cancelRequest(listener);
        // In-flight fetches are disposed only once no waiting listener remains.
        if (!hasListeners()) {
            mDisposables.clear();
        }
    }


}

/*
 * Supplies the closed-caption list for one video. When the video has no captions or no caption
 * URL, listeners get an empty CaptionsList; otherwise the file is downloaded with OkHttp on the io
 * scheduler, parsed, cached, and delivered on the main thread. A cached list answers later
 * requests without another download, and a download or parse error fails every waiting listener.
 */
package com.torlator.awe.video.instanceprovider;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.torlator.awe.caption.CaptionsList;
import com.torlator.awe.caption.ICaptionParser;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.atc.v5.legacy.model.asset.subitem.ClosedCaptionInfo;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class DefaultCaptionsInstanceProvider extends BaseInstanceProvider<CaptionsList> implements CaptionsInstanceProvider {

    @Nullable
    private CaptionsList mCaptionList;

    private final OkHttpClient mOkHttpClient;
    private final ICaptionParser mParser;
    private final Video mVideo;

    public DefaultCaptionsInstanceProvider(OkHttpClient okHttpClient, Video video, ICaptionParser parser) {
        mOkHttpClient = okHttpClient;
        mVideo = video;
        mParser = parser;
    }

    @Override
    public void requestInstance(@NonNull InstanceProviderListener<CaptionsList> listener) {
        super.requestInstance(listener);

        boolean validCaptionsInfo;
        ClosedCaptionInfo closedCaptionInfo = mVideo.getClosedCaptionInfo();
        String closedCaptionURL = closedCaptionInfo.getClosedCaptionURL();

        // TextUtils.isEmpty treats a null URL like an empty one, so either sends the request down
        // the empty-list branch.
        validCaptionsInfo = closedCaptionInfo.hasClosedCaption() && !TextUtils.isEmpty(closedCaptionURL);
        if (!validCaptionsInfo) {
            deliverInstance(new CaptionsList());
        } else if (mCaptionList != null) {
            deliverInstance(mCaptionList);
        } else {
            // The subscription is not kept, and each request arriving before the list is cached
            // starts its own download.
            getClosedCaption(closedCaptionURL)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((captionsList) -> {
                        mCaptionList = captionsList;
                        deliverInstance(mCaptionList);
                    }, throwable -> {
                        Timber.d(throwable);
                        failed();
                    });
        }
    }


    /**
     * Nothing runs until subscription; the callable builds a GET request, executes it
     * synchronously on the io scheduler and parses the body stream before try-with-resources
     * closes the response.
     */
    protected Single<CaptionsList> getClosedCaption(String closedCaptionUrl) {
        return Single.fromCallable( () -> {
                    Request request = new Request.Builder()
                            .url(closedCaptionUrl)
                            .build();

                    try (Response response = mOkHttpClient.newCall(request).execute()) {
                        return mParser.parse(response.body().byteStream());
                    }
                })
                .subscribeOn(Schedulers.io());
    }

}

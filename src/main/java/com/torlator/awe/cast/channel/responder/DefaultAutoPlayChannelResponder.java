/*
 * Listens for messages on the Cast custom channel and answers each REQUEST that carries a signing
 * block with a RESPONSE message. To build the answer it fetches the named video and produces a
 * playable URL, using the tokenizer when the video requires auth. initialize builds a single Rx
 * pipeline that parses, filters, fetches, translates to JSON and sends. Each of those stages turns
 * its own failures into an empty result, so one bad message does not end the stream. The
 * subscription is held in a CompositeDisposable, and its size also guards against subscribing
 * twice.
 */
package com.torlator.awe.cast.channel.responder;

import android.support.annotation.NonNull;

import com.torlator.awe.cast.channel.CastV3CustomChannel;
import com.torlator.awe.cast.comm.VideoTranslator;
import com.torlator.awe.cast.model.CustomChannelData;
import com.torlator.awe.cast.model.Data;
import com.torlator.awe.cast.model.data.Signing;
import com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.core.video.VideoUrlTokenizer;
import com.google.android.gms.common.api.Status;
import com.google.auto.value.AutoValue;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class DefaultAutoPlayChannelResponder implements CastChannelResponder {

    @NonNull
    private final CastV3CustomChannel mCustomChannel;

    @NonNull
    private final AssetFetcher mAssetFetcher;

    @NonNull
    private final VideoUrlTokenizer mVideoUrlTokenizer;

    @NonNull
    private final VideoTranslator mVideoTranslator;

    @NonNull
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Constructor.
     *
     * @param customChannel Custom channel.
     * @param assetFetcher Asset fetcher.
     * @param videoUrlTokenizer Video url tokenizer.
     * @param videoTranslator Responsible for translating the signed container into a viable response.
     */
    public DefaultAutoPlayChannelResponder(@NonNull CastV3CustomChannel customChannel,
                                           @NonNull AssetFetcher assetFetcher,
                                           @NonNull VideoUrlTokenizer videoUrlTokenizer,
                                           @NonNull VideoTranslator videoTranslator) {
        mCustomChannel = customChannel;
        mAssetFetcher = assetFetcher;
        mVideoUrlTokenizer = videoUrlTokenizer;
        mVideoTranslator = videoTranslator;
    }

    @Override
    public void initialize() {

        // A non-empty set of disposables means the pipeline is already subscribed; subscribing
        // again would answer every request twice.
        if (mDisposables.size() > 0) {
            Timber.d("Already Initialized.");
            return;
        }

        // Each raw string becomes zero or one parsed item. Malformed JSON, or a null parse result
        // (which fromCallable reports as an error), is dropped instead of ending the stream.
        final Disposable disposable = mCustomChannel.getMessages()
            .flatMap(this::createObservableOfCustomChannelData)
            .filter(customChannelData -> {

                Timber.d("Custom data from receiver: %s", customChannelData);

                final Data data = customChannelData.data();
                // Only messages whose type is REQUEST, in any letter case, and that carry a
                // signing block pass through. A message of any other type, or a request whose data
                // holds only a caption, is ignored.
                return customChannelData.type().equalsIgnoreCase("REQUEST")
                    && data != null
                    && data.signing() != null;
            })
            .flatMap(this::getResponseCustomChannelData)
            .map(customChannelData -> {
                Timber.d("Response Custom data: %s", customChannelData);
                return mVideoTranslator.getCustomDataJson(customChannelData);
            })
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(this::sendResponse)
            .subscribe(status -> Timber.d("Message Sent with Status : %s", status), Timber::d);

        mDisposables.add(disposable);
    }

    @NonNull
    private Observable<CustomChannelData> createObservableOfCustomChannelData(final String jsonString) {

        // fromCallable delays parsing until subscription, and onErrorResumeNext turns a parse
        // failure into an empty observable.
        return Observable.fromCallable(() -> mVideoTranslator.getCustomChannelData(jsonString))
            .onErrorResumeNext(throwable -> {
                // Catch any errors just log and continue.
                Timber.d("Failed to parse request.");
                return Observable.empty();
            });
    }

    @NonNull
    private Observable<CustomChannelData> getResponseCustomChannelData(@NonNull final CustomChannelData customChannelData) {

        final Data data = customChannelData.data();
        if (data != null) {

            final Signing signing = data.signing();
            if (signing != null) {

                // The chain fetches the video by asset id, signs it and translates it into
                // RESPONSE data. A failure at any step is logged and produces an empty observable,
                // so only that one request goes unanswered.
                return mAssetFetcher.video(signing.assetId())
                    .flatMap(this::createSignedContainer)
                    .map(signedVideoContainer ->
                        mVideoTranslator.createCustomChannelData(
                            signedVideoContainer.video(),
                            signedVideoContainer.signedUrl(),
                            "RESPONSE"))
                    .toObservable()
                    .onErrorResumeNext(throwable -> {
                        Timber.d(throwable, "Failed to create response.");
                        return Observable.empty();
                    });
            }
        }

        // This line runs only when data or signing is null, which the filter in initialize already
        // excludes; returning empty means nothing is sent.
        Timber.w("[getResponseCustomChannelData] Illegal state this should never be reached.");

        return Observable.empty();
    }

    /**
     * Create a {@link SignedVideoContainer} container with a video and an associated signed url.
     *
     * @param video {@link Video}
     * @return {@link SignedVideoContainer}
     */
    @NonNull
    private Single<SignedVideoContainer> createSignedContainer(final Video video) {

        // A video that requires auth gets a fresh URL from the tokenizer. Any other video reuses
        // its stored video URL unchanged.
        if (video.getAuthInfo().requiresAuth()) {

            // Generate a new signed URL.
            return mVideoUrlTokenizer.tokenize(video)
                .map(signedUrl -> SignedVideoContainer.create(video, signedUrl));
        } else {
            return Single.just(SignedVideoContainer.create(video, video.getVideoURL()));
        }
    }


    /**
     * Sends the provided message.
     *
     * @param message to be sent.
     * @return {@link Status} of send message operation.
     */
    @NonNull
    private Observable<Status> sendResponse(final String message) {

        // The Single is converted to an Observable so it can be flatMapped. A failed send is
        // dropped, which keeps the pipeline subscribed for later messages.
        return mCustomChannel.sendMessage(message)
            .toObservable()
            .onErrorResumeNext(throwable -> {
                Timber.d(throwable, "Failed to Send message.");
                return Observable.empty();
            });
    }

    /**
     * Carries a fetched Video and the URL chosen for it through the Single chain as one value.
     */
    @AutoValue
    public static abstract class SignedVideoContainer {

        /**
         * The signed video url.
         *
         * @return {@link String}
         */
        public abstract String signedUrl();

        /**
         * Source video object.
         *
         * @return {@link Video}
         */
        public abstract Video video();

        /**
         * Creates a SignedVideoContainer.
         *
         * @param video The {@link Video} content.
         * @param signedUrl The signed video url.
         * @return {@link SignedVideoContainer}
         */
        public static SignedVideoContainer create(
            @NonNull final Video video,
            @NonNull final String signedUrl) {

            return new AutoValue_DefaultAutoPlayChannelResponder_SignedVideoContainer(video, signedUrl);
        }
    }

}

package com.torlator.awe.cast.comm;

import android.support.annotation.NonNull;

import com.torlator.awe.cast.model.CustomChannelData;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.google.android.gms.cast.MediaInfo;

import io.reactivex.Single;

/**
 * Translates between videos, Cast MediaInfo and the custom channel's JSON messages. Every message
 * is a CustomChannelData serialized to JSON, and its type is REQUEST or RESPONSE. The responder
 * parses incoming messages with getCustomChannelData and serializes its replies with
 * getCustomDataJson, so these two methods must agree on one format. createMediaInfoFromAsset
 * delivers its result asynchronously, and its errors arrive through the Single.
 */
public interface VideoTranslator {

    /**
     * Creates a {@link MediaInfo} object from the provided content
     *
     * @param video The media asset.
     * @param videoUrl The url of the media asset.
     *
     * @return The built {@link MediaInfo}
     */
    @NonNull
    Single<MediaInfo> createMediaInfoFromAsset(@NonNull final Video video,
                                               @NonNull final String videoUrl);

    /**
     * Create a {@link CustomChannelData} from the provided content.
     *
     * @param video See {@link Video} for additional details.
     * @param signedUrl A url containing the credentials used to access the video.
     * @param customChannelDataType The desired type of request represented as a string to be set in the customData
     */
    @NonNull
    CustomChannelData createCustomChannelData(@NonNull final Video video,
                                              @NonNull final String signedUrl,
                                              @NonNull final String customChannelDataType);

    /**
     * Retrieves the {@link CustomChannelData} from the supplied message.
     *
     * @param message Message which contains the {@link CustomChannelData}.
     * @return {@link CustomChannelData}
     */
    @NonNull
    CustomChannelData getCustomChannelData(@NonNull String message);

    /**
     * Provides a JSON representation of the supplied {@link CustomChannelData}.
     *
     * @param customChannelData The supplied {@link CustomChannelData}.
     * @return JSON payload.
     */
    @NonNull
    String getCustomDataJson(@NonNull CustomChannelData customChannelData);

    /**
     * Provides a JSON representation of the {@link CustomChannelData} used to request data from the receiver.
     *
     * @return JSON payload.
     */
    @NonNull
    String getDataRequestJson();

    /**
     * Creates the json message used for captions(closed captions) toggle.
     *
     * @param enabled True if captions are enabled false otherwise.
     *
     * @return Json message used by intended customChannel.
     */
    @NonNull
    String createCaptionsToggleMessage(final boolean enabled);
}

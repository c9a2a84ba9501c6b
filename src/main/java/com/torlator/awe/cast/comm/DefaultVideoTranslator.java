/*
 * Builds the Cast payloads for a video: the MediaInfo used to load media, and the custom-channel
 * JSON messages that Gson serializes from CustomChannelData. Every message carries the app name,
 * brand and version. Its data can hold signing (asset id and URL), the caption state from the
 * caption settings, and whether the video has closed captions. The plain data-request message is
 * built once in the constructor and reused. DefaultAutoPlayChannelResponder parses incoming JSON
 * with getCustomChannelData and serializes its replies with getCustomDataJson.
 */
package com.torlator.awe.cast.comm;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torlator.awe.caption.settings.CaptionSettingsManager;
import com.torlator.awe.cast.CastUtil;
import com.torlator.awe.cast.model.CustomChannelData;
import com.torlator.awe.cast.model.Data;
import com.torlator.awe.cast.model.data.Caption;
import com.torlator.awe.cast.model.data.CastVideo;
import com.torlator.awe.cast.model.data.Signing;
import com.torlator.awe.config.AppConfig;
import com.torlator.awe.version.AppInfoHelper;
import com.torlator.awe.video.format.VideoFormat;
import com.torlator.awe.video.format.VideoFormatFinder;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.TextTrackStyle;
import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class DefaultVideoTranslator implements VideoTranslator {

    /**
     * HLS also serves as the fallback content type for any format that the finder does not
     * identify as MP4.
     */
    private static final String HLS_CONTENT_TYPE = "application/x-mpegurl";
    private static final String MP4_CONTENT_TYPE = "video/mp4";

    @NonNull
    private final Context mContext;

    @NonNull
    private final CaptionSettingsManager mCaptionSettingsManager;

    @NonNull
    private final AppConfig mAppConfig;

    @NonNull
    private final AppInfoHelper mAppInfoHelper;

    @NonNull
    private final VideoFormatFinder mVideoFormatFinder;

    @NonNull
    private final Gson mGson;

    @NonNull
    private final String mDataRequestMessage;

    /**
     * Constructor.
     *
     * @param context {@link Context}
     * @param captionSettingsManager {@link CaptionSettingsManager}
     * @param appConfig {@link AppConfig}
     * @param appInfoHelper {@link AppInfoHelper}
     * @param videoFormatFinder {@link VideoFormatFinder}
     * @param gson {@link Gson}
     */
    public DefaultVideoTranslator(@NonNull Context context,
                                  @NonNull CaptionSettingsManager captionSettingsManager,
                                  @NonNull AppConfig appConfig,
                                  @NonNull AppInfoHelper appInfoHelper,
                                  @NonNull VideoFormatFinder videoFormatFinder,
                                  @NonNull Gson gson) {

        mContext = context;
        mCaptionSettingsManager = captionSettingsManager;
        mAppConfig = appConfig;
        mAppInfoHelper = appInfoHelper;
        mVideoFormatFinder = videoFormatFinder;
        mGson = gson;

        // Creates and caches request object
        mDataRequestMessage = getCustomDataJson(CustomChannelData.builder()
            .type("REQUEST")
            .source(mAppInfoHelper.getAppName())
            .brand(mAppConfig.brand())
            .version(mAppInfoHelper.getVersionName())
            .build());
    }

    @Override
    @NonNull
    public Single<MediaInfo> createMediaInfoFromAsset(@NonNull Video video,
                                                     @NonNull String videoUrl) {

        // The MediaInfo is built only when the Single is subscribed. subscribeOn makes the
        // callable, including TextTrackStyle.fromSystemSettings, run on the Android main thread.
        return Single.fromCallable(() -> {
            VideoFormat videoFormat = mVideoFormatFinder.inferVideoFormat(videoUrl);
            String contentType;
            // For example, a URL that the finder infers as MP4 gets video/mp4, while HLS and every
            // other inferred format get application/x-mpegurl.
            switch (videoFormat) {
                case HLS:
                    contentType = HLS_CONTENT_TYPE;
                    break;
                case MP4:
                    contentType = MP4_CONTENT_TYPE;
                    break;
                default:
                    contentType = HLS_CONTENT_TYPE;
                    break;
            }

            MediaMetadata mediaMetadata = CastUtil.buildMediaMetadata(video);

            // The video's asset id serves as the MediaInfo content id.
            MediaInfo.Builder builder = new MediaInfo.Builder(video.getAssetId());
            // The custom data embeds this video's REQUEST message and can be null if the JSON
            // round trip fails. The text track style follows the device's system caption settings.
            builder.setContentType(contentType)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setCustomData(createCustomJsonObject(video, videoUrl, "REQUEST"))
                .setMetadata(mediaMetadata)
                .setTextTrackStyle(TextTrackStyle.fromSystemSettings(mContext))
                .build();

            return builder.build();
        })
        .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Provides a custom {@link JSONObject} for MediaInfo based on the supplied {@link Video}.
     *
     * @param video The media asset.
     * @param videoUrl The url of the media asset.
     * @param customChannelDataType The desired type of request represented as a string to be set in customData on {@link MediaInfo}
     * @return A custom {@link JSONObject}
     */
    @Nullable
    protected JSONObject createCustomJsonObject(@NonNull final Video video,
                                                @NonNull final String videoUrl,
                                                @NonNull final String customChannelDataType) {

        // The Gson string is parsed back into an org.json JSONObject, which is the type MediaInfo
        // custom data takes. On a JSONException the error is logged and null is returned.
        final String jsonString = getCustomDataJson(
            createCustomChannelData(video, videoUrl, customChannelDataType));

        Timber.d("The jsonString : %s", jsonString);

        try {
            return new JSONObject(jsonString);
        } catch (JSONException e) {
            Timber.e(e, "Could not create custom data!");
        }

        return null;
    }

    @Override
    @NonNull
    public CustomChannelData createCustomChannelData(@NonNull final Video video,
                                                     @NonNull final String videoUrl,
                                                     @NonNull final String type) {

        // The caption flag reflects the caption setting at the moment of the call, whereas
        // CastVideo records whether this particular video has closed captions. The third Signing
        // argument is always true here.
        return CustomChannelData.create(
            type,
            Data.builder()
                .signing(Signing.create(video.getAssetId(), videoUrl, true))
                .caption(Caption.create(mCaptionSettingsManager.isEnabled()))
                .video(CastVideo.create(video.getClosedCaptionInfo().hasClosedCaption()))
                .build(),
            mAppInfoHelper.getAppName(),
            mAppConfig.brand(),
            mAppInfoHelper.getVersionName()
        );
    }

    @Override
    @NonNull
    public CustomChannelData getCustomChannelData(@NonNull String json) {
        // Gson matches JSON fields to CustomChannelData by name. Malformed input throws, and
        // DefaultAutoPlayChannelResponder treats that as a failed parse and drops the message.
        return mGson.fromJson(json, CustomChannelData.class);
    }

    @Override
    @NonNull
    public String getCustomDataJson(@NonNull CustomChannelData customChannelData) {
        return mGson.toJson(customChannelData);
    }

    @Override
    @NonNull
    public String getDataRequestJson() {
        // Returns the string cached at construction, so the app name, brand and version are the
        // values read at that time.
        return mDataRequestMessage;
    }

    @Override
    @NonNull
    public String createCaptionsToggleMessage(boolean enabled) {
        // Unlike createCustomChannelData, the data here holds only the caption flag, with no
        // signing or video block.
        return getCustomDataJson(CustomChannelData.builder()
            .type("REQUEST")
            .data(Data.builder().caption(Caption.create(enabled)).build())
            .source(mAppInfoHelper.getAppName())
            .brand(mAppConfig.brand())
            .version(mAppInfoHelper.getVersionName())
            .build());
    }
}

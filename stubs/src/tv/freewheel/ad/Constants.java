// Stand-in for FreeWheel's constants (not served by any registry here): each event name and data
// key is its own name, so all are distinct.
package tv.freewheel.ad;

import tv.freewheel.ad.interfaces.IConstants;

final class Constants implements IConstants {

    @Override
    public String EVENT_REQUEST_COMPLETE() {
        return "EVENT_REQUEST_COMPLETE";
    }

    @Override
    public String EVENT_REQUEST_CONTENT_VIDEO_PAUSE() {
        return "EVENT_REQUEST_CONTENT_VIDEO_PAUSE";
    }

    @Override
    public String EVENT_REQUEST_CONTENT_VIDEO_RESUME() {
        return "EVENT_REQUEST_CONTENT_VIDEO_RESUME";
    }

    @Override
    public String EVENT_SLOT_STARTED() {
        return "EVENT_SLOT_STARTED";
    }

    @Override
    public String EVENT_SLOT_ENDED() {
        return "EVENT_SLOT_ENDED";
    }

    @Override
    public String EVENT_AD_CLICK() {
        return "EVENT_AD_CLICK";
    }

    @Override
    public String EVENT_AD_IMPRESSION() {
        return "EVENT_AD_IMPRESSION";
    }

    @Override
    public String EVENT_AD_IMPRESSION_END() {
        return "EVENT_AD_IMPRESSION_END";
    }

    @Override
    public String EVENT_AD_PAUSE() {
        return "EVENT_AD_PAUSE";
    }

    @Override
    public String EVENT_AD_RESUME() {
        return "EVENT_AD_RESUME";
    }

    @Override
    public String EVENT_AD_BUFFERING_START() {
        return "EVENT_AD_BUFFERING_START";
    }

    @Override
    public String EVENT_AD_BUFFERING_END() {
        return "EVENT_AD_BUFFERING_END";
    }

    @Override
    public String EVENT_ERROR() {
        return "EVENT_ERROR";
    }

    @Override
    public String EVENT_TYPE_CLICK() {
        return "EVENT_TYPE_CLICK";
    }

    @Override
    public String ERROR_ADINSTANCE_UNAVAILABLE() {
        return "ERROR_ADINSTANCE_UNAVAILABLE";
    }

    @Override
    public String ERROR_3P_COMPONENT() {
        return "ERROR_3P_COMPONENT";
    }

    @Override
    public String ERROR_INVALID_SLOT() {
        return "ERROR_INVALID_SLOT";
    }

    @Override
    public String ERROR_INVALID_VALUE() {
        return "ERROR_INVALID_VALUE";
    }

    @Override
    public String ERROR_IO() {
        return "ERROR_IO";
    }

    @Override
    public String ERROR_MISSING_PARAMETER() {
        return "ERROR_MISSING_PARAMETER";
    }

    @Override
    public String ERROR_NO_AD_AVAILABLE() {
        return "ERROR_NO_AD_AVAILABLE";
    }

    @Override
    public String ERROR_NO_RENDERER() {
        return "ERROR_NO_RENDERER";
    }

    @Override
    public String ERROR_NULL_ASSET() {
        return "ERROR_NULL_ASSET";
    }

    @Override
    public String ERROR_PARSE() {
        return "ERROR_PARSE";
    }

    @Override
    public String ERROR_RENDERER_INIT() {
        return "ERROR_RENDERER_INIT";
    }

    @Override
    public String ERROR_TIMEOUT() {
        return "ERROR_TIMEOUT";
    }

    @Override
    public String ERROR_UNKNOWN() {
        return "ERROR_UNKNOWN";
    }

    @Override
    public String ERROR_UNSUPPORTED_3P_FEATURE() {
        return "ERROR_UNSUPPORTED_3P_FEATURE";
    }

    @Override
    public String INFO_KEY_SUCCESS() {
        return "INFO_KEY_SUCCESS";
    }

    @Override
    public String INFO_KEY_MESSAGE() {
        return "INFO_KEY_MESSAGE";
    }

    @Override
    public String INFO_KEY_AD_ID() {
        return "INFO_KEY_AD_ID";
    }

    @Override
    public String INFO_KEY_CUSTOM_ID() {
        return "INFO_KEY_CUSTOM_ID";
    }

    @Override
    public IdType ID_TYPE_CUSTOM() {
        return IdType.CUSTOM;
    }
}

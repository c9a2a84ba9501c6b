// Stand-in for FreeWheel's IConstants (not served by any registry here): the event names, data keys
// and enums the app reads from an ad context.
package tv.freewheel.ad.interfaces;

/**
 * The enums hold only some of FreeWheel's members. Its time position classes also include overlay
 * and display slots, and its parameter levels include an override level.
 */
public interface IConstants {

    String EVENT_REQUEST_COMPLETE();

    String EVENT_REQUEST_CONTENT_VIDEO_PAUSE();

    String EVENT_REQUEST_CONTENT_VIDEO_RESUME();

    String EVENT_SLOT_STARTED();

    String EVENT_SLOT_ENDED();

    String EVENT_AD_CLICK();

    String EVENT_AD_IMPRESSION();

    String EVENT_AD_IMPRESSION_END();

    String EVENT_AD_PAUSE();

    String EVENT_AD_RESUME();

    String EVENT_AD_BUFFERING_START();

    String EVENT_AD_BUFFERING_END();

    String EVENT_ERROR();

    String EVENT_TYPE_CLICK();

    String ERROR_ADINSTANCE_UNAVAILABLE();

    String ERROR_3P_COMPONENT();

    String ERROR_INVALID_SLOT();

    String ERROR_INVALID_VALUE();

    String ERROR_IO();

    String ERROR_MISSING_PARAMETER();

    String ERROR_NO_AD_AVAILABLE();

    String ERROR_NO_RENDERER();

    String ERROR_NULL_ASSET();

    String ERROR_PARSE();

    String ERROR_RENDERER_INIT();

    String ERROR_TIMEOUT();

    String ERROR_UNKNOWN();

    String ERROR_UNSUPPORTED_3P_FEATURE();

    String INFO_KEY_SUCCESS();

    String INFO_KEY_MESSAGE();

    String INFO_KEY_AD_ID();

    String INFO_KEY_CUSTOM_ID();

    IdType ID_TYPE_CUSTOM();

    enum TimePositionClass { PREROLL, MIDROLL, POSTROLL }

    enum VideoState { PLAYING, PAUSED, STOPPED, COMPLETED }

    enum ActivityState { CREATED, STARTED, RESUMED, PAUSED, STOPPED, DESTROYED }

    enum IdType { CUSTOM }

    enum VideoAssetDurationType { EXACT }

    enum VideoAssetAutoPlayType { ATTENDED }

    enum ParameterLevel { GLOBAL }
}

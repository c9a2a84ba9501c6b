/*
 * Developer override settings are reachable only when isEnabled is true; otherwise every getter
 * hands back the caller's fallback without touching storage. Each read asks DevOptionsStorage for
 * an Option and passes the fallback to or(). The companion declares the options, each built from a
 * numeric id, a Saver kind and a default. Many options come in pairs: a boolean toggle and the
 * value it unlocks, meant to be read together through getValueDependsOther.
 */
package com.syladex.awe.core.options.dev

import com.syladex.awe.core.options.Option
import com.syladex.awe.core.options.saver.Saver

class DevOptions(private val storage: DevOptionsStorage, val isEnabled: Boolean) {
    /**
     * The fallback is the caller's orValue, not the option's own default. With dev options off,
     * getValueOr(VIDEO_NUMBER_BEFORE_STILL_WATCH, 5) returns 5, not 3.
     */
    fun <T> getValueOr(option: Option<T>, orValue: T): T {
        return if (isEnabled) storage.retrieveOption(option).or(orValue) else orValue
    }

    /**
     * The value option is read only after the dependant toggle passes. Example: with
     * VIDEO_OVERRIDE_LEADTIME unset, or(false) makes it false, so the caller gets orValue even if
     * VIDEO_LEADTIME_VALUE holds a stored number.
     */
    fun <T> getValueDependsOther(dependant: Option<Boolean>, option: Option<T>, orValue: T): T {
        if (!isEnabled) {
            return orValue
        }

        val isOptionEnabled = storage.retrieveOption(dependant).or(false)
        return if (isOptionEnabled) {
            storage.retrieveOption(option).or(orValue)
        } else {
            orValue
        }
    }

    /**
     * This has the same body as the generic version. For Option<Boolean> arguments, Kotlin picks
     * this more specific non-generic overload at compile time.
     */
    fun getValueOr(option: Option<Boolean>, orValue: Boolean): Boolean {
        return if (isEnabled) storage.retrieveOption(option).or(orValue) else orValue
    }

    /**
     * Each constant carries a display string, which is what the Anvato override options store.
     */
    enum class AnvatoEnvironment(val value: String) {
        PRODUCTION("Production"),
        DEVELOPMENT("Development"),
        QA("QA");

        companion object {
            @JvmStatic
            fun fromString(value: String): AnvatoEnvironment {
                // Matching is on value, not on the enum name, and is case-sensitive. "Production"
                // resolves, but "PRODUCTION" or "qa" throws IllegalArgumentException.
                return values().find { it.value == value }
                    ?: throw IllegalArgumentException(String.format("No constant for %s", value))
            }
        }
    }

    companion object {
        private const val CHROMECAST_URL = "https://commondatastorage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4"
        private const val LINEAR_URL = "https://bitdash-a.akamaihd.net/content/sintel/hls/playlist.m3u8"
        private const val VIDEO_URL = "http://media.example/awe/test_videos/Fireplace-3hourAmbientalFireplaceFULLHD-Christmasdecoration.mp4"

        /**
         * This toggle defaults to false, so Chromecast is not forced unless a developer turns it
         * on.
         */
        @JvmField
        val CHROMECAST_FORCE_ENABLED = Option(1431378456L, Saver.BOOLEAN, false)

        /**
         * This is the toggle for CHROMECAST_OVERRIDE_APP_ID_VALUE below.
         */
        @JvmField
        val CHROMECAST_OVERRIDE_APP_ID = Option(1411950687L, Saver.BOOLEAN, false)

        /** The ChromeCast Application ID.  */
        @JvmField
        val CHROMECAST_OVERRIDE_APP_ID_VALUE = Option(1411950633L, Saver.STRING, "CHROMECAST_APP_ID")

        /**
         * This is the toggle for CHROMECAST_OVERRIDE_VIDEO_URL_VALUE, which defaults to
         * CHROMECAST_URL.
         */
        @JvmField
        val CHROMECAST_OVERRIDE_VIDEO_URL = Option(1411784151L, Saver.BOOLEAN, false)

        /** Override for the ChromeCast video URL.  */
        @JvmField
        val CHROMECAST_OVERRIDE_VIDEO_URL_VALUE = Option(1411784154L, Saver.STRING, CHROMECAST_URL)

        @JvmField
        val VIDEO_BYPASS_AUTHORIZATION = Option(1416453913L, Saver.BOOLEAN, false)

        @JvmField
        val VIDEO_BYPASS_ADS = Option(1429890284L, Saver.BOOLEAN, false)

        @JvmField
        val VIDEO_SKIP_ADS_OPTION = Option(1483638774L, Saver.BOOLEAN, false)

        @JvmField
        val VIDEO_EXTERNAL_PLAYER = Option(1425276275L, Saver.BOOLEAN, false)

        /**
         * This is the toggle for VIDEO_OVERRIDE_URL_VALUE, which defaults to VIDEO_URL.
         */
        @JvmField
        val VIDEO_OVERRIDE_URL = Option(1416453931L, Saver.BOOLEAN, false)

        @JvmField
        val VIDEO_CONTROLS_ARE_ALWAYS_VISIBLE = Option(1449136106L, Saver.BOOLEAN, false)

        /**
         * This toggle gates VIDEO_LEADTIME_VALUE. The same toggle-and-value pattern is used for
         * the gap time and the still-watch count.
         */
        @JvmField
        val VIDEO_OVERRIDE_LEADTIME = Option(1453753538L, Saver.BOOLEAN, false)

        @JvmField
        val VIDEO_LEADTIME_VALUE = Option(1453753443L, Saver.INTEGER, 0)

        @JvmField
        val VIDEO_OVERRIDE_GAPTIME = Option(1453753580L, Saver.BOOLEAN, false)

        @JvmField
        val VIDEO_GAPTIME_VALUE = Option(1453753584L, Saver.INTEGER, 0)

        @JvmField
        val VIDEO_OVERRIDE_STILL_WATCH_THRESHOLD = Option(1461004640L, Saver.BOOLEAN, false)

        @JvmField
        val VIDEO_NUMBER_BEFORE_STILL_WATCH = Option(1461004336L, Saver.INTEGER, 3)

        /** Override for the video URL.  */
        @JvmField
        val VIDEO_OVERRIDE_URL_VALUE = Option(1416453938L, Saver.STRING, VIDEO_URL)

        /**
         * This toggle defaults to true, so the production setting applies unless it is switched
         * off.
         */
        @JvmField
        val ADOBE_PASS_USE_PRODUCTION = Option(1431705941L, Saver.BOOLEAN, true)

        @JvmField
        val URBAN_AIRSHIP_USE_PRODUCTION = Option(579349293L, Saver.BOOLEAN, true)

        /** If true, DoubleClick uses production.  */
        val DOUBLE_CLICK_USE_PRODUCTION: Option<Boolean> = Option(1505933444L, Saver.BOOLEAN, true)

        /** If true, forces the use of the system proxy server, if configured.  */
        @JvmField
        val HTTP_FORCE_SYSTEM_PROXY = Option(1476277793L, Saver.BOOLEAN, false)

        @JvmField
        val HTTP_USE_HEADER_CACHE = Option(1476277849L, Saver.BOOLEAN, true)

        @JvmField
        val FORCE_GATING = Option(1432063841L, Saver.BOOLEAN, false)

        @JvmField
        val OVERRIDE_MCP_ID_FOR_VOD = Option(1444425869L, Saver.BOOLEAN, false)

        @JvmField
        val OVERRIDE_MCP_ID_VALUE_FOR_VOD = Option(1444425498L, Saver.STRING, "2915120")

        /**
         * The default is stored as the display string "Production". Turning a stored value back
         * into the enum goes through AnvatoEnvironment.fromString.
         */
        @JvmField
        val OVERRIDE_ANVATO_CONFIGURATION_FOR_VOD = Option(1481641415L, Saver.STRING, AnvatoEnvironment.PRODUCTION.value)

        @JvmField
        val OVERRIDE_ANVATO_CONFIGURATION_FOR_LINEAR = Option(1481642178L, Saver.STRING, AnvatoEnvironment.PRODUCTION.value)

        /**
         * This is the toggle for LINEAR_OVERRIDE_URL_VALUE, which defaults to LINEAR_URL.
         */
        @JvmField
        val LINEAR_OVERRIDE_URL = Option(1521212862L, Saver.BOOLEAN, false)

        @JvmField
        val LINEAR_OVERRIDE_URL_VALUE = Option(1521213789L, Saver.STRING, LINEAR_URL)

        @JvmField
        val LINEAR_POPULATE_SCHEDULE_DEBUG_INFO = Option(1521216907L, Saver.BOOLEAN, false)
    }
}

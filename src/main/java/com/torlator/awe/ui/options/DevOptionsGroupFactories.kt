package com.torlator.awe.ui.options

/**
 * The groups shown on the developer options screen.
 */
class DevOptionsGroupFactories internal constructor(delegate: Set<DevOptionGroupFactory>) : Set<DevOptionGroupFactory> by delegate {

    companion object {
        /**
         * Every group of this package. The screen sorts them by name.
         */
        @JvmStatic
        fun createWithDefaultValues(): DevOptionsGroupFactories {
            return DevOptionsGroupFactories(hashSetOf(
                AdobePassDevOptionFactory,
                AnvatoDevOptionFactory,
                BragDevOptionFactory,
                ChromeCastDevOptionFactory,
                DoubleClicDevOptionFactory,
                GatingDevOptionFactory,
                LinearOptionsFactory,
                OkHttpDevOptionFactory,
                UrbanAirshipDevOptionFactory,
                VideoDevOptionFactory
            ))
        }
    }
}

/*
 * Dagger 1 module that supplies the graph's one PushNotificationManager. With a non-null
 * UrbanAirshipConfig, it builds AirshipConfigOptions from that config and a dev-option production
 * flag, then wraps them in an UrbanAirshipPushManager with the injected watchlist agent, fetcher
 * and configurators. With a null config it returns NoOpsPushManager. complete = false lets
 * DevOptions, WatchlistAgent and AssetFetcher come from other modules.
 */
package com.torlator.awe.notification.urban

import android.util.Log

import com.torlator.awe.R
import com.torlator.awe.notification.NoOpsPushManager
import com.torlator.awe.notification.PushNotificationManager
import com.torlator.awe.notification.urban.integration.UrbanAirshipConfigurators
import com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher
import com.syladex.awe.core.ioc.IocModule
import com.syladex.awe.core.options.dev.DevOptions
import com.syladex.awe.core.watchlist.WatchlistAgent
import com.urbanairship.AirshipConfigOptions

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(
    library = true,
    complete = false,
    injects = arrayOf(PushNotificationManager::class)
)
/**
 * A null config turns push off: providePushManager then returns NoOpsPushManager.
 */
class PushNotificationIocModule(private val config: UrbanAirshipConfig?) : IocModule {

    @Provides
    @Singleton
    fun providePushManager(
            devOptions: DevOptions,
            agent: WatchlistAgent,
            fetcher: AssetFetcher,
            configurators: UrbanAirshipConfigurators
    ): PushNotificationManager = config?.let {
        // Options are built from the supplied config values.
        val isProduction = devOptions.getValueOr(DevOptions.URBAN_AIRSHIP_USE_PRODUCTION, true)
        // The dev option defaults to true. With no override set, isProduction is true and Airship
        // is set to production mode.
        UrbanAirshipPushManager(createAirshipConfigOptions(it, isProduction), agent, fetcher, configurators)
    } ?: NoOpsPushManager

    @Provides
    fun provideUrbanAirshipConfigurators(): UrbanAirshipConfigurators {
        // Not scoped, so every call returns a new instance.
        return UrbanAirshipConfigurators()
    }

    private fun createAirshipConfigOptions(config: UrbanAirshipConfig, isProduction: Boolean): AirshipConfigOptions {
        val builder = AirshipConfigOptions.Builder()
        builder.setProductionAppKey(config.productionKey)
        builder.setProductionAppSecret(config.productionSecret)
        builder.setDevelopmentAppKey(config.developmentKey)
        builder.setDevelopmentAppSecret(config.developmentSecret)

        // The config's gcmSender value is passed as the FCM sender id.
        builder.setFcmSenderId(config.gcmSender)

        // This flag picks which key/secret pair and which log level below are used.
        builder.setInProduction(isProduction)
        builder.setNotificationIcon(R.drawable.ic_notification_logo)
        builder.setNotificationAccentColor(config.notificationColor)
        // Production logs at WARN and above. Development logs everything down to VERBOSE.
        builder.setProductionLogLevel(Log.WARN)
        builder.setDevelopmentLogLevel(Log.VERBOSE)
        return builder.build()
    }
}

/*
 * Dagger module that provides a singleton UrbanAirshipGoogleAnalyticsConfigurator; complete =
 * false because the Tracker it needs must come from another module.
 */
package com.torlator.awe.notification.urban.integration

import com.syladex.awe.core.ioc.IocModule
import com.google.android.gms.analytics.Tracker
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(complete = false, library = true)
class UrbanAirshipGoogleAnalyticsIntegrationIocModule: IocModule {

    @Provides @Singleton
    fun provideUrbanAirshipGoogleAnalyticsConfigurator(tracker: Tracker): UrbanAirshipGoogleAnalyticsConfigurator {
        return UrbanAirshipGoogleAnalyticsConfigurator(tracker)
    }
}

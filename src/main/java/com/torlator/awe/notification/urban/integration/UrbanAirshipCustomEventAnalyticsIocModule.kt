/*
 * Dagger module that supplies the custom-event configurator, built with its default mappers, to
 * the object graph.
 */
package com.torlator.awe.notification.urban.integration

import com.syladex.awe.core.ioc.IocModule
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(complete = true, library = true)
class UrbanAirshipCustomEventAnalyticsIocModule : IocModule {
    /**
     * Singleton scope gives every injection point the same instance, so the UAirship stored by
     * configure is shared.
     */
    @Provides @Singleton
    fun provideUrbanAirshipCustomEventsConfigurator(): UrbanAirshipCustomEventsConfigurator {
        return UrbanAirshipCustomEventsConfigurator()
    }
}

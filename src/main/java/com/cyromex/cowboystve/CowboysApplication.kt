/*
 * Sets up the application by building its AppConfig and the set of dependency-injection modules
 * the framework loads. getAppConfig supplies the brand, base URL, debug flag and a device class
 * computed from this context. getIocModules starts from the modules the Application superclass
 * returns and adds the auth, permission, analytics, ad, navigation drawer, schedule and
 * show-details modules.
 */
package com.cyromex.cowboystve

import com.torlator.awe.Application
import com.torlator.awe.analytics.ioc.GoogleAnalyticsIocModule
import com.torlator.awe.config.AppConfig
import com.torlator.awe.dfp.DfpIocModule
import com.torlator.awe.navdrawer.NavDrawerIocModule
import com.torlator.awe.noauth.ioc.NoAuthIocModule
import com.torlator.awe.start.NoPermissionIocModule
import com.syladex.awe.atc.v5.legacy.DeviceClass
import com.syladex.awe.core.ioc.IocModule
import com.cyromex.cowboystve.ads.CowBoysDfpIocModule
import com.cyromex.cowboystve.analytics.CowboysAnalyticsModule
import com.cyromex.cowboystve.navdrawer.CowboysNavDrawerIocModule
import com.cyromex.cowboystve.schedule.CowboysScheduleIocModule
import com.cyromex.cowboystve.showdetails.CowboysShowDetailsIocModule

class CowboysApplication : Application() {
    override fun getAppConfig(): AppConfig = AppConfig.builder()
            .brand("dallascowboys")
            .bragAppId("YOUR_BRAG_APP_ID")
            .isDebugModeEnabled(false)
            .baseUrl("https://services.example/live/")
            .deviceClass(DeviceClass.getCalculatedDeviceClass(this))
            .build()

    override fun getIocModules(appConfig: AppConfig): Set<IocModule> {
        // Copies the inherited modules into a new HashSet so the superclass's set is left
        // unchanged. Modules that compare equal collapse into one entry.
        val resultSet = HashSet(super.getIocModules(appConfig))

        // Some modules are built with this Application instance and others with no arguments. The
        // navigation drawer module also gets live support switched on.
        resultSet.addAll(setOf(NoAuthIocModule(),
                NoPermissionIocModule(),
                GoogleAnalyticsIocModule(this, GOOGLE_ANALYTICS_CONFIG),
                DfpIocModule(),
                CowBoysDfpIocModule(),
                CowboysNavDrawerIocModule(),
                CowboysShowDetailsIocModule(this),
                CowboysAnalyticsModule(),
                CowboysScheduleIocModule(),
                NavDrawerIocModule(this, supportsLive = true)))
        return resultSet
    }
}

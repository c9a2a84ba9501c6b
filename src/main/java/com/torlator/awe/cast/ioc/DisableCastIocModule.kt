/*
 * Supplies a CastConfigHelper whose isEnabled answers false, so casting reads as disabled wherever
 * this binding is injected.
 */
package com.torlator.awe.cast.ioc

import com.torlator.awe.cast.helper.CastConfigHelper
import com.syladex.awe.atc.v5.legacy.model.bos.ChromecastBosConfigV1
import com.syladex.awe.core.ioc.IocModule
import com.syladex.awe.core.options.dev.DevOptions

import dagger.Provides

/**
 * With overrides set, this binding can replace a CastConfigHelper binding from another module in
 * the same graph.
 */
@dagger.Module(complete = false, library = true, overrides = true)
class DisableCastIocModule : IocModule {
    @Provides
    fun provideCastConfigHelper(devOptions: DevOptions, chromecastBosConfigV1: ChromecastBosConfigV1?): CastConfigHelper {
        // Not ever enabled
        return object : CastConfigHelper(devOptions, chromecastBosConfigV1) {
            override fun isEnabled(): Boolean = false
        }
    }
}

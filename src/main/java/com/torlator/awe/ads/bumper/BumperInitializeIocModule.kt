/*
 * Declares how the bumper classes are built for injection: one BumperOption made from a Context,
 * and one listener wired to that same BumperOption, so the listener resets the flag that
 * shouldPlayBumper reads.
 */
package com.torlator.awe.ads.bumper

import android.content.Context

import com.syladex.awe.core.auth.authentication.AuthenticationAgent
import com.syladex.awe.core.ioc.IocModule

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * complete=false because Context and AuthenticationAgent are provided by other modules.
 */
@Module(injects = arrayOf(BumperAuthenticationStateChangeListener::class), complete = false, library = true)
class BumperInitializeIocModule : IocModule {

    @Provides @Singleton
    fun provideBumperOption(context: Context): BumperOption {
        return BumperOption(context)
    }

    @Provides @Singleton
    fun provideBumperAuthChangeListener(authenticationAgent: AuthenticationAgent, bumperOption: BumperOption): BumperAuthenticationStateChangeListener {
        return BumperAuthenticationStateChangeListener(authenticationAgent, bumperOption)
    }
}

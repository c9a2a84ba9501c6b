/*
 * Dagger module providing a singleton VideoPageTabs built from the context's resources; complete =
 * false and library = true let the graph tolerate unresolved dependencies and unused bindings.
 */
package com.torlator.awe.ui.showdetails

import android.content.Context
import com.syladex.awe.core.ioc.IocModule
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(complete = false, library = true, injects = arrayOf(VideoPageTabs::class))
class ShowDetailsIocModule(private val context: Context) : IocModule {

    @Provides
    @Singleton
    internal fun provideVideoPageTabs(): VideoPageTabs {
        return VideoPageTabs.createWithDefaultValues(context.resources)
    }
}

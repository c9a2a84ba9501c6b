/*
 * Dagger module whose binding overrides other PermissionsHelper bindings with one shared
 * NoPermissionsHelper instance.
 */
package com.torlator.awe.start

import com.syladex.awe.core.ioc.OnLaunchIocModule
import dagger.Provides
import javax.inject.Singleton

@dagger.Module(
    complete = true,
    library = true,
    overrides = true,
    injects = [PermissionsHelper::class]
)
class NoPermissionIocModule : OnLaunchIocModule {
    @Provides
    @Singleton
    fun providePermissionsHelper(): PermissionsHelper = NoPermissionsHelper()
}

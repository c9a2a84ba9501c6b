/*
 * Returns FeedPickerPreferences from the IoC container each time it is invoked, typed as Any.
 */
package com.torlator.awe.feed

import com.torlator.awe.config.FeedPickerPreferences
import com.syladex.awe.core.ioc.IocContainerManager

internal object FeedPickerFragmentPreferencesProvider: () -> Any {
    override fun invoke() = IocContainerManager.getInstance().iocContainer.get(FeedPickerPreferences::class.java)
}

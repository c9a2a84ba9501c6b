/*
 * Returns AppRestartHelper from the IoC container each time it is invoked, typed as Any.
 */
package com.torlator.awe.feed

import com.torlator.awe.start.AppRestartHelper
import com.syladex.awe.core.ioc.IocContainerManager

internal object FeedPickerFragmentRestartHelperProvider: () -> Any {
    override fun invoke() = IocContainerManager.getInstance().iocContainer.get(AppRestartHelper::class.java)
}

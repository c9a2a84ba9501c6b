/*
 * ViewModel factory that resolves each requested ViewModel class from the IoC container instance
 * and casts the result to the requested type without a check.
 */
package com.torlator.utils

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import com.syladex.awe.core.ioc.IocContainerManager

object VIEW_MODEL_FACTORY : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = with(IocContainerManager.getInstance()) {
        @Suppress("UNCHECKED_CAST")
        return iocContainer.get(modelClass) as T
    }
}

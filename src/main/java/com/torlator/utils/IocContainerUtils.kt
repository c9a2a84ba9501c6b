/*
 * Private helpers giving an Activity, Fragment or View a lazy delegate that fetches a T from the
 * shared IoC container.
 */
package com.torlator.utils

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.view.View

import com.syladex.awe.core.ioc.IocContainerManager

private inline fun <reified T : Any> FragmentActivity.bindDependency(): Lazy<T> {
    return lazy {
        // The lookup runs on first read only, after which lazy returns the cached instance.
        IocContainerManager.getInstance().iocContainer.get(T::class.java)
    }
}

private inline fun <reified T : Any> Fragment.bindDependency(): Lazy<T>
{
    return lazy {
        IocContainerManager.getInstance().iocContainer.get(T::class.java)
    }
}

private inline fun <reified T : Any> View.bindDependency(): Lazy<T>
{
    return lazy {
        IocContainerManager.getInstance().iocContainer.get(T::class.java)
    }
}

package com.torlator.base

import android.os.Bundle
import android.support.annotation.CallSuper
import android.support.v7.app.AppCompatActivity

import com.syladex.awe.core.ioc.IocContainer
import com.syladex.awe.core.ioc.IocContainerManager
import com.syladex.awe.core.uic.UicLayoutInflaterFactory

/**
 * Installs the UIC layout inflater factory and hands the IoC container to subclasses through
 * [onInject], both before the activity restores or inflates anything.
 */
open class CoreActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val container = IocContainerManager.getInstance().iocContainer
        // Must come before super.onCreate, which would install AppCompat's factory first.
        container.get(UicLayoutInflaterFactory::class.java).install(this)
        // Before super.onCreate, so fragments it restores already find the dependencies set.
        onInject(container)

        super.onCreate(savedInstanceState)
    }

    /**
     * Hook to read dependencies from the container; overrides call super.
     */
    @CallSuper
    protected open fun onInject(container: IocContainer) {
    }
}

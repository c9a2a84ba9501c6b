/*
 * Base fragment that inflates layouts through a factory from the IoC container, passes toolbar
 * titles to a host activity implementing ToolbarTitleUpdater, and unbinds every registered view
 * binding in onDestroyView.
 */
package com.torlator.base

import android.os.Bundle
import android.os.Looper
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View

import com.torlator.utils.FragmentViewBinding
import com.syladex.awe.core.ioc.IocContainerManager
import com.syladex.awe.core.uic.UicLayoutInflaterFactory
import com.google.common.collect.Sets

open class CoreFragment : Fragment() {

    private val viewBindings = Sets.newHashSet<FragmentViewBinding<*>>()

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)

        val instance = IocContainerManager.getInstance()
        // The default inflater is wrapped by the factory, so views inflated from this fragment go
        // through it; requireContext throws if the fragment is not attached.
        return instance.iocContainer.get(UicLayoutInflaterFactory::class.java).getFragmentLayoutInflater(requireContext(), inflater)
    }

    protected fun updateToolbarTitle(title: String?, enableUP: Boolean) {
        (activity as? ToolbarTitleUpdater)?.run {
            updateToolbarTitle(title, enableUP)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewBindings.forEach {
            it.unbind()
        }
    }

    fun <T : View> registerViewBinding(viewBinding: FragmentViewBinding<out T>) {
        // This check runs only when JVM assertions are enabled.
        assert(Looper.myLooper() == Looper.getMainLooper()) { "Must be called on main thread" }

        viewBindings.add(viewBinding)
    }
}

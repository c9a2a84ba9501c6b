/*
 * Registers the three providers of CowBoysDfpIocModule with Dagger 1. Each nested ProvidesBinding
 * forwards get() to the matching module method. getBindings registers all three under fully
 * qualified type-name keys.
 */
package com.cyromex.cowboystve.ads

import com.torlator.awe.dfp.DfpAdTagSupplier
import com.torlator.awe.dfp.DfpAdTagTransformer
import com.torlator.awe.dfp.DfpCuePointTransformer

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

class `CowBoysDfpIocModule$$ModuleAdapter` : ModuleAdapter<CowBoysDfpIocModule>(CowBoysDfpIocModule::class.java, INJECTS, STATIC_INJECTIONS, true, INCLUDES, true, true) {
    /**
     * The second argument, false, marks the binding as not a singleton, so each get() calls the
     * module method again and returns a new instance. The last two arguments name the module and
     * the method, for reporting.
     */
    class ProvideDfpAdTagSupplierProvidesAdapter(private val module: CowBoysDfpIocModule) : ProvidesBinding<DfpAdTagSupplier>("com.torlator.awe.dfp.DfpAdTagSupplier", false, "com.cyromex.cowboystve.ads.CowBoysDfpIocModule", "provideDfpAdTagSupplier") {
        init {
            // Library mode keeps Dagger from reporting this binding as unused when nothing injects
            // it.
            setLibrary(true)
        }

        /**
         * This provider has no parameters, so there is no attach or getDependencies override and
         * nothing to link first.
         */
        override fun get(): DfpAdTagSupplier = module.provideDfpAdTagSupplier()
    }

    class ProvideDfpAdTagTransformerProvidesAdapter(private val module: CowBoysDfpIocModule) : ProvidesBinding<DfpAdTagTransformer>("com.torlator.awe.dfp.DfpAdTagTransformer", false, "com.cyromex.cowboystve.ads.CowBoysDfpIocModule", "provideDfpAdTagTransformer") {
        init {
            setLibrary(true)
        }

        override fun get(): DfpAdTagTransformer = module.provideDfpAdTagTransformer()
    }

    class ProvideDfpCuePointTransformerProvidesAdapter(private val module: CowBoysDfpIocModule) : ProvidesBinding<DfpCuePointTransformer>("com.torlator.awe.dfp.DfpCuePointTransformer", false, "com.cyromex.cowboystve.ads.CowBoysDfpIocModule", "provideDfpCuePointTransformer") {
        init {
            setLibrary(true)
        }

        override fun get(): DfpCuePointTransformer = module.provideDfpCuePointTransformer()
    }

    companion object {
        /**
         * Only this entry point is listed. It has no "members/" prefix, unlike the analytics
         * adapter's entries.
         */
        private val INJECTS = arrayOf("com.torlator.awe.dfp.DfpCuePointTransformer")
        private val STATIC_INJECTIONS = arrayOfNulls<Class<*>?>(0)
        private val INCLUDES = arrayOfNulls<Class<*>?>(0)
    }

    public override fun newModule(): CowBoysDfpIocModule = CowBoysDfpIocModule()

    /**
     * Each key string must exactly match the key passed to that adapter's ProvidesBinding
     * constructor. Otherwise the type resolves to a different binding or to none.
     */
    public override fun getBindings(bindings: BindingsGroup, module: CowBoysDfpIocModule) {
        bindings.contributeProvidesBinding("com.torlator.awe.dfp.DfpAdTagSupplier", `CowBoysDfpIocModule$$ModuleAdapter`.ProvideDfpAdTagSupplierProvidesAdapter(module))
        bindings.contributeProvidesBinding("com.torlator.awe.dfp.DfpAdTagTransformer", `CowBoysDfpIocModule$$ModuleAdapter`.ProvideDfpAdTagTransformerProvidesAdapter(module))
        bindings.contributeProvidesBinding("com.torlator.awe.dfp.DfpCuePointTransformer", `CowBoysDfpIocModule$$ModuleAdapter`.ProvideDfpCuePointTransformerProvidesAdapter(module))
    }
}

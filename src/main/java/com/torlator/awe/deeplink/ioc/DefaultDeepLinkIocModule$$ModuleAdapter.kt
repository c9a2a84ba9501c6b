/*
 * Registers the three provider methods of DefaultDeepLinkIocModule with the injector as bindings
 * keyed by fully qualified type name. The ModuleAdapter arguments match the @Module annotation: no
 * overrides, not complete, library. getBindings adds one adapter per provided type. Each adapter's
 * attach asks the Linker for what it depends on, getDependencies reports those bindings, and get
 * calls the matching module method with the resolved values. The chain runs AppConfig to
 * DeepLinkEntryBuilderHelper to DeepLinkFactory, and AppConfig has no binding here, so another
 * module must supply it. attach must run before get, because get dereferences the fields that
 * attach fills.
 */
package com.torlator.awe.deeplink.ioc

import com.torlator.awe.config.AppConfig
import com.torlator.awe.deeplink.DeepLinkExtractor
import com.torlator.awe.deeplink.DeepLinkFactory
import com.torlator.awe.deeplink.intentbuilder.DeepLinkEntryBuilderHelper
import dagger.internal.Binding
import dagger.internal.BindingsGroup
import dagger.internal.Linker
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

// Dagger looks this adapter up by the module's class name plus "$$ModuleAdapter".
class `DefaultDeepLinkIocModule$$ModuleAdapter` constructor() : ModuleAdapter<DefaultDeepLinkIocModule>(DefaultDeepLinkIocModule::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true) {

    /**
     * The module argument may be null. Each adapter keeps it as given and only dereferences it in
     * get, so a null module fails there with a NullPointerException rather than here.
     */
    override fun getBindings(group: BindingsGroup, module: DefaultDeepLinkIocModule?) {
        group.contributeProvidesBinding("com.torlator.awe.deeplink.DeepLinkExtractor", ProvideDeepLinkExtractorProvidesAdapter(module))
        group.contributeProvidesBinding("com.torlator.awe.deeplink.intentbuilder.DeepLinkEntryBuilderHelper", ProvideBuilderHelperProvidesAdapter(module))
        group.contributeProvidesBinding("com.torlator.awe.deeplink.DeepLinkFactory", ProvideDeepLinkFactoryProvidesAdapter(module))
    }

    companion object {
        /**
         * Holds the keys of the types this module says it injects, matching the injects list of
         * the annotation; the "members/" prefix marks a members-injection key rather than a
         * provision key.
         */
        private val INJECTS: Array<String>;

        private val STATIC_INJECTIONS: Array<Class<*>>;

        private val INCLUDES: Array<Class<*>>;

        init {
            INJECTS = arrayOf(
                    "com.torlator.awe.deeplink.DeepLinkExtractor", 
                    "com.torlator.awe.deeplink.DeepLinkFactory", 
                    "members/com.torlator.awe.deeplink.intentbuilder.DeepLinkEntryBuilderHelper");
            // Both arrays are empty: the module asks for no static injection and includes no other
            // modules.
            STATIC_INJECTIONS = arrayOf();
            INCLUDES = arrayOf();
        }
    }

    override
    /**
     * Used when no module instance is supplied; the module has a no-argument constructor.
     */
    fun newModule(): DefaultDeepLinkIocModule {
        return DefaultDeepLinkIocModule()
    }

    /**
     * Binds DeepLinkExtractor with no dependencies, so it needs no attach. The false flag marks it
     * as not singleton, so every get calls provideDeepLinkExtractor again.
     */
    class ProvideDeepLinkExtractorProvidesAdapter constructor(private val module: DefaultDeepLinkIocModule?) : ProvidesBinding<DeepLinkExtractor>("com.torlator.awe.deeplink.DeepLinkExtractor", false, "com.torlator.awe.deeplink.ioc.DefaultDeepLinkIocModule", "provideDeepLinkExtractor") {

        init {
            // Marks the binding as library so the injector does not report it when nothing uses
            // it.
            setLibrary(true);
        }

        override
        fun get(): DeepLinkExtractor {
            return module!!.provideDeepLinkExtractor()
        }

    }

    class ProvideBuilderHelperProvidesAdapter constructor(private val module: DefaultDeepLinkIocModule?) : ProvidesBinding<DeepLinkEntryBuilderHelper>("com.torlator.awe.deeplink.intentbuilder.DeepLinkEntryBuilderHelper", false, "com.torlator.awe.deeplink.ioc.DefaultDeepLinkIocModule", "provideBuilderHelper") {

        /**
         * Filled by attach and null until linking, so get must not run before attach.
         */
        private var appConfig: Binding<AppConfig>? = null // "com.torlator.awe.config.AppConfig"

        init {
            setLibrary(true);
        }

        override
        fun attach(linker: Linker?) {
            // The module class is passed as the requester, so a missing AppConfig binding is
            // reported against this module.
            this.appConfig = linker?.requestBinding("com.torlator.awe.config.AppConfig", DefaultDeepLinkIocModule::class.java, javaClass.classLoader) as Binding<AppConfig>;
        }

        override
        fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>>?) {
            // Reporting appConfig lets the injector link and check it before this binding is used.
            getBindings.add(appConfig);
        }

        override
        fun get(): DeepLinkEntryBuilderHelper {
            // Resolves AppConfig on each call and hands it to the module method.
            return module!!.provideBuilderHelper(appConfig!!.get())
        }

    }

    /**
     * Depends on the DeepLinkEntryBuilderHelper binding added by the same getBindings call, so
     * building a factory first builds a helper, and that helper needs AppConfig.
     */
    class ProvideDeepLinkFactoryProvidesAdapter constructor(private val module: DefaultDeepLinkIocModule?) : ProvidesBinding<DeepLinkFactory>("com.torlator.awe.deeplink.DeepLinkFactory", false, "com.torlator.awe.deeplink.ioc.DefaultDeepLinkIocModule", "provideDeepLinkFactory") {

        private var builderHelper: Binding<DeepLinkEntryBuilderHelper>? = null // "com.torlator.awe.deeplink.intentbuilder.DeepLinkEntryBuilderHelper"

        init {
            setLibrary(true);
        }

        override
        fun attach(linker: Linker?) {
            this.builderHelper = linker?.requestBinding("com.torlator.awe.deeplink.intentbuilder.DeepLinkEntryBuilderHelper", DefaultDeepLinkIocModule::class.java, javaClass.classLoader) as Binding<DeepLinkEntryBuilderHelper>;
        }

        override
        fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>>?) {
            getBindings.add(builderHelper);
        }

        override
        fun get(): DeepLinkFactory {
            return module!!.provideDeepLinkFactory(builderHelper!!.get())
        }

    }

}

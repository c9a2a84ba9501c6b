/*
 * Registers DfpIocModule's seven provider methods with the Dagger 1 runtime without reflection.
 * getBindings adds one ProvidesBinding per method, keyed by the provided type's fully qualified
 * name. For bindings with dependencies, attach asks the Linker for each dependency's binding,
 * getDependencies reports them to the graph, and get calls the module method with their current
 * values. attach must therefore run before get.
 */
package com.torlator.awe.dfp

import com.torlator.awe.ads.bumper.BumperOption
import com.torlator.awe.caption.ICaptionParser
import com.torlator.awe.video.component.AdsComponentProvider
import com.torlator.awe.video.ioc.VideoPlayerComponentsFactory
import com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher
import com.syladex.awe.atc.v5.legacy.model.bos.BosResponse
import com.syladex.awe.atc.v5.legacy.model.bos.doubleclick.DoubleClickBosConfigV1
import com.syladex.awe.core.options.dev.DevOptions

import dagger.internal.Binding
import dagger.internal.BindingsGroup
import dagger.internal.Linker
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

import okhttp3.OkHttpClient

class `DfpIocModule$$ModuleAdapter` : ModuleAdapter<DfpIocModule>(DfpIocModule::class.java, `DfpIocModule$$ModuleAdapter`.Companion.INJECTS, `DfpIocModule$$ModuleAdapter`.Companion.STATIC_INJECTIONS, false, `DfpIocModule$$ModuleAdapter`.Companion.INCLUDES, false, true) {
    companion object {
        /**
         * The "members/" prefix requests members injection of DfpTagManager, while the other two
         * entries are plain type keys.
         */
        private val INJECTS = arrayOf("members/com.torlator.awe.dfp.DfpTagManager", "com.torlator.awe.video.ioc.VideoPlayerComponentsFactory", "com.torlator.awe.dfp.DfpCuePointTransformer")
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>()
    }

    /**
     * Creates the module instance whose methods the binding adapters call.
     */
    override fun newModule(): DfpIocModule {
        return DfpIocModule()
    }

    override fun getBindings(library: BindingsGroup, module: DfpIocModule) {
        // Each key is the provided type's fully qualified name; a requestBinding with the same
        // string resolves to the binding added here, unless an overriding module supplies the same
        // key.
        library.contributeProvidesBinding("com.torlator.awe.dfp.DfpAdTagTransformer", ProvideDfpAdTagTransformerProvidesAdapter(module))
        library.contributeProvidesBinding("com.syladex.awe.atc.v5.legacy.model.bos.doubleclick.DoubleClickBosConfigV1", ProvideDoubleClickBosConfigV1ProvidesAdapter(module))
        library.contributeProvidesBinding("com.torlator.awe.dfp.DfpAdTagSupplier", ProvideDfpAdTagSupplierProvidesAdapter(module))
        library.contributeProvidesBinding("com.torlator.awe.dfp.DfpTagManager", ProvideDfpManagerProvidesAdapter(module))
        library.contributeProvidesBinding("com.torlator.awe.video.component.AdsComponentProvider", ProvideAdsComponentProviderProvidesAdapter(module))
        library.contributeProvidesBinding("com.torlator.awe.video.ioc.VideoPlayerComponentsFactory", ProvideVideoPlayerComponentsFactoryProvidesAdapter(module))
        library.contributeProvidesBinding("com.torlator.awe.dfp.DfpCuePointTransformer", ProvideDfpCuePointTransformerProvidesAdapter(module))
    }

    /**
     * Unscoped (singleton = false): every get() calls the module method again, so each injection
     * receives a new PassThroughDfpAdTagTransformer.
     */
    class ProvideDfpAdTagTransformerProvidesAdapter(private val module: DfpIocModule) : ProvidesBinding<DfpAdTagTransformer>("com.torlator.awe.dfp.DfpAdTagTransformer", false, "com.torlator.awe.dfp.DfpIocModule", "provideDfpAdTagTransformer") {
        init {
            // Library binding: the graph does not report it as unused when nothing injects it.
            setLibrary(true)
        }

        override fun get(): DfpAdTagTransformer {
            return module.provideDfpAdTagTransformer()
        }
    }

    class ProvideDoubleClickBosConfigV1ProvidesAdapter(private val module: DfpIocModule) : ProvidesBinding<DoubleClickBosConfigV1>("com.syladex.awe.atc.v5.legacy.model.bos.doubleclick.DoubleClickBosConfigV1", false, "com.torlator.awe.dfp.DfpIocModule", "provideDoubleClickBosConfigV1") {
        /**
         * Null until attach fills it from the Linker.
         */
        private var bosResponse: Binding<BosResponse>? = null

        init {
            setLibrary(true)
        }

        /**
         * Looks up the BosResponse binding by key, names DfpIocModule as the requester for error
         * reports, and uses this class's loader for the lookup.
         */
        override fun attach(linker: Linker) {
            this.bosResponse = linker.requestBinding("com.syladex.awe.atc.v5.legacy.model.bos.BosResponse", DfpIocModule::class.java, javaClass.classLoader) as Binding<BosResponse>
        }

        /**
         * Lists the linked binding so the graph can validate and resolve it before get is called;
         * members-injection dependencies stay empty.
         */
        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(bosResponse)
        }

        override fun get(): DoubleClickBosConfigV1? {
            // The !! throws if get runs before attach; the BOS data the module method returns may
            // be null.
            return module.provideDoubleClickBosConfigV1(bosResponse!!.get())
        }
    }

    /**
     * Supplier binding with three dependencies, one of which, the BOS config, is produced by this
     * same module.
     */
    class ProvideDfpAdTagSupplierProvidesAdapter(private val module: DfpIocModule) : ProvidesBinding<DfpAdTagSupplier>("com.torlator.awe.dfp.DfpAdTagSupplier", false, "com.torlator.awe.dfp.DfpIocModule", "provideDfpAdTagSupplier") {
        private var bumperOption: Binding<BumperOption>? = null
        private var devOptions: Binding<DevOptions>? = null
        private var doubleClickBosConfigV1: Binding<DoubleClickBosConfigV1>? = null

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            // The casts are unchecked; each one trusts that the Linker returns the binding
            // registered under that key.
            this.bumperOption = linker.requestBinding("com.torlator.awe.ads.bumper.BumperOption", DfpIocModule::class.java, javaClass.classLoader) as Binding<BumperOption>
            this.devOptions = linker.requestBinding("com.syladex.awe.core.options.dev.DevOptions", DfpIocModule::class.java, javaClass.classLoader) as Binding<DevOptions>
            this.doubleClickBosConfigV1 = linker.requestBinding("com.syladex.awe.atc.v5.legacy.model.bos.doubleclick.DoubleClickBosConfigV1", DfpIocModule::class.java, javaClass.classLoader) as Binding<DoubleClickBosConfigV1>
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(bumperOption)
            getBindings.add(devOptions)
            getBindings.add(doubleClickBosConfigV1)
        }

        override fun get(): DfpAdTagSupplier {
            // Arguments go in the module method's parameter order (bumper option, dev options,
            // config); provideDfpAdTagSupplier then reorders them for BumperDfpAdTagSupplier's
            // constructor.
            return module.provideDfpAdTagSupplier(bumperOption!!.get(), devOptions!!.get(), doubleClickBosConfigV1!!.get())
        }
    }

    /**
     * The method name string is provideDfpManager, which matches the module method rather than the
     * provided type's name.
     */
    class ProvideDfpManagerProvidesAdapter(private val module: DfpIocModule) : ProvidesBinding<DfpTagManager>("com.torlator.awe.dfp.DfpTagManager", false, "com.torlator.awe.dfp.DfpIocModule", "provideDfpManager") {
        private var dfpAdTagSupplier: Binding<DfpAdTagSupplier>? = null
        private var dfpAdTagTransformer: Binding<DfpAdTagTransformer>? = null

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            this.dfpAdTagSupplier = linker.requestBinding("com.torlator.awe.dfp.DfpAdTagSupplier", DfpIocModule::class.java, javaClass.classLoader) as Binding<DfpAdTagSupplier>
            this.dfpAdTagTransformer = linker.requestBinding("com.torlator.awe.dfp.DfpAdTagTransformer", DfpIocModule::class.java, javaClass.classLoader) as Binding<DfpAdTagTransformer>
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(dfpAdTagSupplier)
            getBindings.add(dfpAdTagTransformer)
        }

        /**
         * Each call resolves both dependencies afresh through their bindings, so with these
         * unscoped providers every DfpTagManager gets its own supplier and transformer.
         */
        override fun get(): DfpTagManager {
            return module.provideDfpManager(dfpAdTagSupplier!!.get(), dfpAdTagTransformer!!.get())
        }
    }

    /**
     * AdsComponentProvider needs no dependencies, so only get is overridden.
     */
    class ProvideAdsComponentProviderProvidesAdapter(private val module: DfpIocModule) : ProvidesBinding<AdsComponentProvider>("com.torlator.awe.video.component.AdsComponentProvider", false, "com.torlator.awe.dfp.DfpIocModule", "provideAdsComponentProvider") {
        init {
            setLibrary(true)
        }

        override fun get(): AdsComponentProvider {
            return module.provideAdsComponentProvider()
        }
    }

    /**
     * Factory binding linking four dependencies; AssetFetcher, ICaptionParser and OkHttpClient are
     * bound outside this module.
     */
    class ProvideVideoPlayerComponentsFactoryProvidesAdapter(private val module: DfpIocModule) : ProvidesBinding<VideoPlayerComponentsFactory>("com.torlator.awe.video.ioc.VideoPlayerComponentsFactory", false, "com.torlator.awe.dfp.DfpIocModule", "provideVideoPlayerComponentsFactory") {
        private var assetFetcher: Binding<AssetFetcher>? = null
        private var captionParser: Binding<ICaptionParser>? = null
        private var okHttpClient: Binding<OkHttpClient>? = null
        private var adsComponentProvider: Binding<AdsComponentProvider>? = null

        init {
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            this.assetFetcher = linker.requestBinding("com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher", DfpIocModule::class.java, javaClass.classLoader) as Binding<AssetFetcher>
            this.captionParser = linker.requestBinding("com.torlator.awe.caption.ICaptionParser", DfpIocModule::class.java, javaClass.classLoader) as Binding<ICaptionParser>
            this.okHttpClient = linker.requestBinding("okhttp3.OkHttpClient", DfpIocModule::class.java, javaClass.classLoader) as Binding<OkHttpClient>
            // Resolves to the binding this module registers under the same key through
            // ProvideAdsComponentProviderProvidesAdapter, unless another module overrides it.
            this.adsComponentProvider = linker.requestBinding("com.torlator.awe.video.component.AdsComponentProvider", DfpIocModule::class.java, javaClass.classLoader) as Binding<AdsComponentProvider>
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            getBindings.add(assetFetcher)
            getBindings.add(captionParser)
            getBindings.add(okHttpClient)
            getBindings.add(adsComponentProvider)
        }

        override fun get(): VideoPlayerComponentsFactory {
            // Builds a DefaultPlayerComponentFactory from the four resolved values in parameter
            // order.
            return module.provideVideoPlayerComponentsFactory(assetFetcher!!.get(), captionParser!!.get(), okHttpClient!!.get(), adsComponentProvider!!.get())
        }
    }

    class ProvideDfpCuePointTransformerProvidesAdapter(private val module: DfpIocModule) : ProvidesBinding<DfpCuePointTransformer>("com.torlator.awe.dfp.DfpCuePointTransformer", false, "com.torlator.awe.dfp.DfpIocModule", "provideDfpCuePointTransformer") {
        init {
            setLibrary(true)
        }

        /**
         * Returns a fresh PassThroughCuePointTransformer on each call.
         */
        override fun get(): DfpCuePointTransformer {
            return module.provideDfpCuePointTransformer()
        }
    }
}

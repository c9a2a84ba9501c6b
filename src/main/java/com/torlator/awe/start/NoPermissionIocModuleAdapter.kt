package com.torlator.awe.start

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

/**
 * A manager of the binding graph contributions of {@link com.torlator.awe.start.NoPermissionIocModule}.
 * <p>
 * This class is public as an implementation side effect of its inclusion in a {@code
 * ModuleAdapter<com.torlator.awe.start.NoPermissionIocModule>}. User code should not retain references to this class.
 */
public class `NoPermissionIocModule$$ModuleAdapter`
    : ModuleAdapter<NoPermissionIocModule> {

    companion object {
        /**
         * Keys are fully qualified names and must match the key used in getBindings and in the
         * binding below.
         */
        private val INJECTS = arrayOf<String>("com.torlator.awe.start.PermissionsHelper")

        private val STATIC_INJECTIONS = arrayOf<Class<*>>()

        private val INCLUDES = arrayOf<Class<*>>()
    }

    // The three true flags are overrides, complete and library, in that order. They must stay in
    // step with the module annotation.
    constructor() : super(NoPermissionIocModule::class.java, INJECTS, STATIC_INJECTIONS, true, INCLUDES, true, true) {}

    override fun newModule(): NoPermissionIocModule {
        return NoPermissionIocModule()
    }

    override fun getBindings(bindingsGroup: BindingsGroup, module: NoPermissionIocModule) {
        bindingsGroup.contributeProvidesBinding("com.torlator.awe.start.PermissionsHelper", ProvidePermissionsHelperProvidesAdapter(module))
    }

    class ProvidePermissionsHelperProvidesAdapter : ProvidesBinding<PermissionsHelper> {
        private val module: NoPermissionIocModule

        constructor(module: NoPermissionIocModule) : super("com.torlator.awe.start.PermissionsHelper", true, "com.torlator.awe.start.NoPermissionIocModule", "providePermissionsHelper") {
            this.module = module
            setLibrary(true)
        }

        /**
         * Each call builds a new NoPermissionsHelper, so any reuse depends on the singleton flag.
         */
        override fun get(): PermissionsHelper {
            return module.providePermissionsHelper()
        }
    }
}

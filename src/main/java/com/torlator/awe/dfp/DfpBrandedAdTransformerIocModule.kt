/*
 * Dagger module binding DfpAdTagTransformer to BrandDfpAdTagTransformer; overrides = true lets it
 * win over another module's same-key binding.
 */
package com.torlator.awe.dfp

import com.syladex.awe.core.ioc.IocModule

import dagger.Module
import dagger.Provides

@Module(
        complete = true,
        library  = true,
        overrides = true

)
class DfpBrandedAdTransformerIocModule : IocModule
{
    @Provides
    fun provideDfpAdTagTransformer(): DfpAdTagTransformer = BrandDfpAdTagTransformer()
}

package com.torlator.rx.binder

import com.torlator.awe.video.instanceprovider.InstanceResolver
import com.torlator.awe.video.instanceprovider.retrieveInstance

import io.reactivex.Single

object InstanceResolverRxBinder {

    /**
     * The first instance the resolver delivers for the type; fails if loading fails. Disposing
     * cancels the request.
     */
    @JvmStatic
    fun <T> resolve(instanceResolver: InstanceResolver, type: Class<T>): Single<T> =
            instanceResolver.retrieveInstance(type).firstOrError()
}

/*
 * Wraps a Dagger ObjectGraph together with the set of modules used to build it. The public
 * constructor creates the graph; addModules() extends it in place, while plus() leaves this
 * container untouched and returns a new one holding the extended graph and the combined module
 * set. get() and validate() go straight to the current graph.
 */
package com.syladex.awe.core.ioc;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;

import dagger.ObjectGraph;

import java.util.Set;

public class IocContainer {
    private final Set<IocModule> mIocModules = Sets.newHashSet();
    private ObjectGraph mObjectGraph;

    /**
     * Leaves mObjectGraph null; plus() sets it right after construction.
     */
    private IocContainer() {
        //used by plus() to build a derived container
    }

    public IocContainer(Set<IocModule> iocModules) {
        mIocModules.addAll(iocModules);
        mObjectGraph = ObjectGraph.create(iocModules.toArray());
    }

    public void addModules(Set<IocModule> iocModules) {
        Preconditions.checkNotNull(mObjectGraph, "cannot add modules on a un-initialized IOC container");
        mIocModules.addAll(iocModules);
        // Only the new modules are passed on, since the existing graph already holds the earlier
        // ones.
        mObjectGraph = mObjectGraph.plus(iocModules.toArray());
    }

    @NonNull
    public IocContainer plus(Set<IocModule> iocModules) {
        Preconditions.checkNotNull(mObjectGraph, "cannot call plus on a un-initialized IOC container");
        IocContainer iocContainer = new IocContainer();
        iocContainer.mIocModules.addAll(mIocModules);
        iocContainer.mIocModules.addAll(iocModules);
        iocContainer.mObjectGraph = mObjectGraph.plus(iocModules.toArray());
        return iocContainer;
    }

    public void validate() {
        mObjectGraph.validate();
    }

    public <T> T get(Class<T> type) {
        return mObjectGraph.get(type);
    }
}

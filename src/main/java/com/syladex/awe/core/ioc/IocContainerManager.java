/*
 * Process-wide holder for one IocContainer: getInstance() returns a single lazily created manager,
 * init() must run exactly once before getIocContainer(), and calling either out of order throws
 * IllegalStateException.
 */
package com.syladex.awe.core.ioc;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.common.base.Preconditions;

import java.util.Set;

public class IocContainerManager {

    private IocContainer mIocContainer;

    public static IocContainerManager getInstance() {
        return Holder.INSTANCE;
    }

    private IocContainerManager() {
        Log.d(IocContainerManager.class.getSimpleName(), String.format("initialize IOC container manager (%s)", this.hashCode()));
    }

    public IocContainerManager init(Set<IocModule> iocModules) {
        // A second init() throws rather than replacing the existing container.
        Preconditions.checkState(mIocContainer == null, "IocContainer already initialized!");
        mIocContainer = new IocContainer(iocModules);
        return this;
    }

    @NonNull
    public IocContainer getIocContainer() {
        Preconditions.checkState(mIocContainer != null, "IocContainer was never initialized!");
        return mIocContainer;
    }

    /**
     * The nested holder delays creating the instance until getInstance() first touches it, and
     * class initialization makes that creation thread-safe.
     */
    private static class Holder {
        private static final IocContainerManager INSTANCE = new IocContainerManager();
    }
}

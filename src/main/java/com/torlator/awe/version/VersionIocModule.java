/*
 * Builds the version-related objects for the dependency graph. AppInfoHelper is built from the
 * Context given to the constructor, and UpdatePolicyAgent is a FlavoredUpdatePolicyAgent wrapped
 * around whatever AppInfoHelper the graph injects.
 */
package com.torlator.awe.version;

import android.content.Context;

import com.torlator.awe.config.UpdatePolicyAgent;
import com.torlator.awe.stores.FlavoredUpdatePolicyAgent;
import com.syladex.awe.core.ioc.OnLaunchIocModule;

import dagger.Provides;

@dagger.Module(
		complete = true,
		injects = {
				UpdatePolicyAgent.class,
				AppInfoHelper.class
		},
		library = false
)
public class VersionIocModule implements OnLaunchIocModule {
	private final Context mContext;

	public VersionIocModule(Context context) {
		mContext = context;
	}

	@Provides
	public UpdatePolicyAgent provideUpdatePolicyAgent(AppInfoHelper appInfoHelper) {
		return new FlavoredUpdatePolicyAgent(appInfoHelper);
	}

	@Provides
	public AppInfoHelper provideAppVersionHelper() {
		return new AppInfoHelper(mContext);
	}
}

/*
 * InstanceProvider specialised to delivering AuthProvider instances.
 */
package com.torlator.awe.video.instanceprovider;

import com.syladex.awe.core.auth.AuthProvider;

public interface AuthProviderInstanceProvider extends InstanceProvider<AuthProvider> {
}

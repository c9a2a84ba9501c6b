/*
 * Supplies no-authentication implementations of the authentication agent, the authorization agent
 * and the video URL tokenizer to the injection graph. Each is bound as a singleton, so the graph
 * reuses one instance per type.
 */
package com.torlator.awe.noauth.ioc;

import com.torlator.awe.noauth.NoAuthenticationAgent;
import com.torlator.awe.noauth.NoAuthorizationAgent;
import com.torlator.awe.noauth.NoVideoUrlTokenizer;
import com.syladex.awe.core.auth.authentication.AuthenticationAgent;
import com.syladex.awe.core.auth.authorization.AuthorizationAgent;
import com.syladex.awe.core.ioc.IocModule;
import com.syladex.awe.core.video.VideoUrlTokenizer;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides agents and a tokenizer for apps that do not require the user to authenticate.
 */
@dagger.Module(complete = false, injects = {AuthenticationAgent.class, AuthorizationAgent.class, VideoUrlTokenizer.class}, library = true)
public class NoAuthIocModule implements IocModule {

    @Provides
    @Singleton
    public AuthenticationAgent provideAuthenticationAgent() {
        return new NoAuthenticationAgent();
    }

    @Provides
    @Singleton
    public AuthorizationAgent provideAuthorizationAgent() {
        return new NoAuthorizationAgent();
    }

    // NoAuthIocModule$$ModuleAdapter calls this method directly and also records its name as a
    // string, so a rename has to change both places.
    @Provides
    @Singleton
    public VideoUrlTokenizer provideVideoSigningManager() {
        return new NoVideoUrlTokenizer();
    }
}

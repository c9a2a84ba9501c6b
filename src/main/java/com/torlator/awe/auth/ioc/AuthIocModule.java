/*
 * Dagger module that builds the authentication error-message populator and the two authentication
 * presenters, taking the AuthenticationAgent for both presenters from elsewhere in the graph.
 */
package com.torlator.awe.auth.ioc;

import android.content.Context;

import com.torlator.awe.R;
import com.torlator.awe.auth.ui.AuthProviderPresenter;
import com.torlator.awe.auth.ui.AuthStatePresenter;
import com.torlator.awe.auth.ui.DefaultAuthProviderPresenter;
import com.torlator.awe.auth.ui.DefaultAuthStatePresenter;
import com.syladex.awe.core.auth.authentication.AuthenticationAgent;
import com.syladex.awe.core.auth.error.AuthErrorDialogMessagePopulator;
import com.syladex.awe.core.auth.error.DefaultAuthErrorDialogMessagePopulator;
import com.syladex.awe.core.ioc.IocModule;

import dagger.Provides;

/**
 * Provides instances of classes that have static dependencies to help with authentication
 */
@dagger.Module(
        injects = {
                AuthErrorDialogMessagePopulator.class,
                AuthProviderPresenter.class,
                AuthStatePresenter.class
        },
        complete = false,
        library = true
)
public class AuthIocModule implements IocModule {

    // Holds the application context rather than the one passed in, so the module does not keep an
    // Activity alive; it is only used to read string resources.
    private Context mContext;

    public AuthIocModule(Context context) {
        mContext = context.getApplicationContext();
    }

    @Provides
    public AuthErrorDialogMessagePopulator provideAuthErrorDialogMessagePopulator() {
        // A new populator is built on each call with the unknown-error message read from resources
        // at that moment.
        return new DefaultAuthErrorDialogMessagePopulator(
                "",
                mContext.getResources().getString(R.string.auth_unknown_error_message));
    }

    @Provides
    AuthProviderPresenter provideAuthProviderPresenter(AuthenticationAgent agent) {
        // Both presenters receive the agent binding from the graph; whether they share one agent
        // instance depends on how that binding is provided elsewhere.
        return new DefaultAuthProviderPresenter(agent);
    }

    @Provides
    AuthStatePresenter provideAuthStatePresenter(AuthenticationAgent agent) {
        return new DefaultAuthStatePresenter(agent);
    }
}

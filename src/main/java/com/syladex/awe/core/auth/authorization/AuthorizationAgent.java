package com.syladex.awe.core.auth.authorization;

import android.support.annotation.NonNull;

/**
 * For cancelAuthorization, pass the same request and listener objects that were given to
 * authorizeVideo.
 */
public interface AuthorizationAgent {

    /**
     * Interface method for the AWEApplication to request an url with a tokenizer.
     *
     * @param request  The request object
     * @param listener The AuthorizationListener.
     */
    void authorizeVideo(@NonNull AuthorizationRequest request, @NonNull AuthorizationListener listener);

    /**
     * Cancel a previously issued authorize request.
     *
     * @param request  The request object
     * @param listener The AuthorizationListener that was used with that request (to avoid update leak)
     */
    void cancelAuthorization(@NonNull AuthorizationRequest request, @NonNull AuthorizationListener listener);

}

/*
 * Base activity for screens that must resolve authentication before acting on a request. It pulls
 * its collaborators from the IoC container in onCreate and wraps the callback-based authentication
 * agent, the asset fetcher and the URL tokenizer in RxJava Singles; subclasses chain these in
 * startTaskChain. Failures show as non-cancellable dialogs whose OK button finishes the activity,
 * or, when offline, as a toast followed by finish. The auth provider a subclass stores via
 * setAuthProvider supplies the error map used to word authorization errors. onCreate must run
 * before any other method, because every collaborator is null until then.
 */
package com.torlator.awe.auth;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.widget.Toast;

import com.torlator.awe.BaseActivity;
import com.torlator.awe.R;
import com.torlator.awe.dialogs.BaseDialogListener;
import com.torlator.awe.dialogs.DefaultDialogFragment;
import com.torlator.awe.dialogs.DefaultDialogListener;
import com.torlator.awe.view.toasts.builder.StyledToastBuilder;
import com.syladex.awe.android.util.NetworkTools;
import com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.atc.v5.legacy.model.mvpd.AuthErrorMap;
import com.syladex.awe.core.auth.AuthProvider;
import com.syladex.awe.core.auth.authentication.AuthProviderRequestException;
import com.syladex.awe.core.auth.authentication.AuthProviderRequestListener;
import com.syladex.awe.core.auth.authentication.AuthenticationAgent;
import com.syladex.awe.core.auth.authentication.AuthenticationState;
import com.syladex.awe.core.auth.authentication.AuthenticationStateRequestListener;
import com.syladex.awe.core.auth.authentication.AuthenticationUserIdRequestError;
import com.syladex.awe.core.auth.authentication.AuthenticationUserIdRequestListener;
import com.syladex.awe.core.auth.authorization.AuthorizationException;
import com.syladex.awe.core.auth.error.AuthErrorDialogMessage;
import com.syladex.awe.core.auth.error.AuthErrorDialogMessagePopulator;
import com.syladex.awe.core.ioc.IocContainer;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.syladex.awe.core.video.VideoUrlTokenizer;
import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/**
 * Abstract Activity that extends from BaseActivity
 * and provides default operations to:
 * * initiate an authentication request
 * * display error messages when authentication fails.
 */
public abstract class BaseRequestHandlerActivity extends BaseActivity {

    /**
     * Error types used as signals in Rx chains; retrieveUserId emits
     * AuthenticationUserRetrievalException when the agent reports a user id error.
     */
    protected static class AuthenticationUserRetrievalException extends Exception {
        // purposefully blank
    }

    protected static class UserNotAuthenticatedException extends Exception {
        // purposefully blank
    }

    protected static class VideoUrlEmptyException extends Exception {
        // purposefully blank
    }

    /**
     * Pairs the optional auth provider and user id; create returns the value class, whose equals
     * and hashCode cover both fields, so two instances with the same provider and id compare
     * equal.
     */
    @AutoValue
    protected abstract static class AuthInformation {

        public static AuthInformation create(
                @Nullable
                AuthProvider authProvider,
                @Nullable
                String userId) {

            return new AutoValue_BaseRequestHandlerActivity_AuthInformation(authProvider, userId);
        }

        @Nullable
        public abstract AuthProvider authProvider();

        @Nullable
        public abstract String userId();
    }

    /**
     * Fragment tags under which the two error dialogs are shown; provide() matches the same
     * strings to hand back mErrorDialogListener.
     */
    private static final String DIALOG_NOT_AUTH_ERROR = "DIALOG_NOT_AUTH_ERROR";
    private static final String DIALOG_VIDEO_URL_EMPTY_ERROR = "DIALOG_VIDEO_URL_EMPTY_ERROR";
    /**
     * Passed to startActivityForResult by startAuthActivity; onActivityResult ignores results
     * carrying any other code.
     */
    private static final int AUTH_REQUEST_CODE = 50914;

    // inject from IOC
    private AuthErrorDialogMessagePopulator mAuthErrorDialogMessagePopulator;
    /**
     * These collaborators stay null until onCreate fetches them from the IoC container, so no
     * method that uses them may run earlier.
     */
    private StyledToastBuilder mToasterBuilder;
    private AuthenticationAgent mAuthenticationAgent;
    private VideoUrlTokenizer mVideoUrlTokenizer;
    private AssetFetcher mAssetFetcher;

    /**
     * Set by subclasses; onAuthorizationException reads its error map to word auth errors and uses
     * an empty AuthErrorMap while it is null.
     */
    @Nullable
    private AuthProvider mAuthProvider = null;
    @Nullable
    private String mUserId = null;

    /**
     * Both error dialogs are built with cancellable(false) and share this listener, so confirming
     * either error ends the screen.
     */
    private final DefaultDialogListener mErrorDialogListener = new BaseDialogListener() {
        @Override
        public void onDialogPositiveClicked(@NonNull DefaultDialogFragment dialog) {
            BaseRequestHandlerActivity.this.finish();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // super.onCreate runs first; the container comes from the singleton manager each time the
        // activity is created.
        IocContainer iocContainer = IocContainerManager.getInstance().getIocContainer();

        // inject from IOC
        mAuthErrorDialogMessagePopulator = iocContainer.get(AuthErrorDialogMessagePopulator.class);
        mToasterBuilder = iocContainer.get(StyledToastBuilder.class);
        mAuthenticationAgent = iocContainer.get(AuthenticationAgent.class);
        mVideoUrlTokenizer = iocContainer.get(VideoUrlTokenizer.class);
        mAssetFetcher = iocContainer.get(AssetFetcher.class);
    }

    /**
     * Subclasses record the provider and user id they resolved here; of the two, only the provider
     * feeds this class's own error handling.
     */
    protected void setAuthProvider(@Nullable AuthProvider authProvider) {
        mAuthProvider = authProvider;
    }

    @Nullable
    protected AuthProvider getAuthProvider() {
        return mAuthProvider;
    }

    protected void setUserId(@Nullable String userId) {
        mUserId = userId;
    }

    @Nullable
    protected String getAuthUserId() {
        return mUserId;
    }

    @UiThread
    public void onAuthorizationException(@NonNull AuthorizationException authException) {
        // Without a network connection no auth dialog is shown; a long toast reports the
        // connection problem and the activity finishes at once.
        if (!NetworkTools.isNetworkConnected(this)) {
            mToasterBuilder.build(R.string.awe_connection_error, Toast.LENGTH_LONG).show();
            finish();
        } else {
            @SuppressWarnings("ConstantConditions")
            AuthErrorMap authErrorMap = (mAuthProvider != null) ? mAuthProvider.getAuthErrorMap() : new AuthErrorMap();

            // The populator builds the dialog title and body from the exception together with the
            // provider's error map.
            AuthErrorDialogMessage authErrorDialogMessage = mAuthErrorDialogMessagePopulator.populateMappedMessage(authException, authErrorMap);
            String dialogTitle = authErrorDialogMessage.title();
            String message = authErrorDialogMessage.body();

            new DefaultDialogFragment.Builder(this)
                    .title(dialogTitle)
                    .message(message)
                    .positiveText(R.string.ok)
                    .cancellable(false)
                    .build()
                    .showWithActivity(this, DIALOG_NOT_AUTH_ERROR);
        }
    }

    @UiThread
    protected void showVideoUrlErrorDialog() {
        // Uses fixed string resources, unlike the auth dialog, and the
        // DIALOG_VIDEO_URL_EMPTY_ERROR tag, so provide() routes its button to
        // mErrorDialogListener.
        new DefaultDialogFragment.Builder(this)
                .title(R.string.video_url_empty_dialog_title)
                .message(R.string.video_url_empty_dialog_message)
                .positiveText(R.string.ok)
                .cancellable(false)
                .build()
                .showWithActivity(this, DIALOG_VIDEO_URL_EMPTY_ERROR);
    }

    @Override
    @Nullable
    public DefaultDialogListener provide(@NonNull String identifier) {
        // Dialogs ask for their listener by tag; both error tags share the finishing listener, and
        // any other tag goes to the superclass.
        switch (identifier) {
            case DIALOG_NOT_AUTH_ERROR:
                // fall-through
            case DIALOG_VIDEO_URL_EMPTY_ERROR:
                return mErrorDialogListener;
            default:
                return super.provide(identifier);
        }
    }

    protected void startAuthActivity() {
        // The agent supplies the login intent; its outcome returns through onActivityResult under
        // AUTH_REQUEST_CODE.
        Intent authIntent = mAuthenticationAgent.getAuthenticationActivityIntent(this);
        startActivityForResult(authIntent, AUTH_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes return early, without calling the superclass.
        if (requestCode != AUTH_REQUEST_CODE) {
            return;
        }

        Timber.d("Loggin activity result returned ");

        // Result codes 1133221 and 1133222 leave the activity open; 1133223 finishes it, and any
        // other code is logged as a warning and also finishes it.
        switch (resultCode) {
            case 1133221:
                // fall through
            case 1133222:
                break;
            case 1133223:
                finish();
                break;
            default:
                Timber.w("Unknown result code: %s", resultCode);
                finish();
                break;
        }
    }

    ///
    /// ===========
    /// Task Chain
    /// ===========
    ///

    @NonNull
    protected abstract Disposable startTaskChain();

    @NonNull
    protected Single<AuthenticationState> retrieveAuthenticationState() {
        // The listener has only a success callback, so this Single ends when a state arrives or
        // when the subscriber disposes, which cancels the pending request.
        return Single.create((SingleEmitter<AuthenticationState> emitter) -> {
            AuthenticationStateRequestListener listener = authenticationState -> {
                Timber.v("[retrieveAuthenticationState] state= %s", authenticationState);
                emitter.onSuccess(authenticationState);
            };

            // Registered before the request starts, so disposing at any later point removes the
            // listener from the agent.
            emitter.setCancellable(() -> mAuthenticationAgent.cancelRequest(listener));
            mAuthenticationAgent.requestAuthenticationState(listener);
        });
    }

    @NonNull
    protected Single<AuthProvider> retrieveAuthProvider() {
        // Success emits the provider; a failed request emits the agent's
        // AuthProviderRequestException unchanged.
        return Single.create((SingleEmitter<AuthProvider> emitter) -> {
            AuthProviderRequestListener listener = new AuthProviderRequestListener() {
                @Override
                public void onReceiveAuthenticationProvider(AuthProvider authProvider) {
                    emitter.onSuccess(authProvider);
                }

                @Override
                public void onAuthenticationProviderRequestFailed(AuthProviderRequestException exception) {
                    emitter.onError(exception);
                }
            };

            emitter.setCancellable(() -> mAuthenticationAgent.cancelRequest(listener));
            mAuthenticationAgent.requestAuthProvider(listener);
        });
    }

    @NonNull
    protected Single<Video> retrieveVideoAsset(@NonNull String videoAssetId) {
        // A null id throws NullPointerException here, before the fetcher is called, instead of
        // failing inside the returned Single.
        Preconditions.checkNotNull(videoAssetId, "Video Asset id cannot be null.");

        return mAssetFetcher.video(videoAssetId);
    }

    @NonNull
    protected Single<String> retrieveUserId() {
        return Single.create((SingleEmitter<String> emitter) -> {
            AuthenticationUserIdRequestListener listener = new AuthenticationUserIdRequestListener() {
                @Override
                public void onUserIdRequestError(AuthenticationUserIdRequestError error) {
                    // Only the numeric error code is logged; subscribers receive a plain
                    // AuthenticationUserRetrievalException that does not carry it.
                    final int errorCode = error.getErrorCode();
                    Timber.e("[onUserIdRequestError] error: %s", errorCode);
                    emitter.onError(new AuthenticationUserRetrievalException());
                }

                @Override
                public void onReceiveUserId(String userId) {
                    emitter.onSuccess(userId);
                }
            };

            emitter.setCancellable(() -> mAuthenticationAgent.cancelRequest(listener));
            mAuthenticationAgent.requestUserId(listener);
        });
    }

    /**
     * Videos that do not require auth emit their plain URL through Single.just, which throws
     * NullPointerException at once if that URL is null; otherwise the tokenizer's Single supplies
     * the signed URL.
     */
    @NonNull
    protected Single<String> signVideo(Video video) {
        // only videos that require auth get a tokenized url
        return video.getAuthInfo().requiresAuth() ? mVideoUrlTokenizer.tokenize(video) : Single.just(video.getVideoURL());
    }
}

/*
 * Shows the logo of the current authentication provider as a menu action view and opens the
 * provider's redirect link when it is tapped. The constructor fetches an AuthProviderPresenter
 * from the IoC container and attaches itself, so the presenter can push providers through
 * showAuthProvider before or after onCreateActionView inflates the image view. Both paths end in
 * loadNewLogo, which acts only once a view and a provider both exist. Clicks go back to the
 * presenter, which may call launchProviderUri. onDestroy detaches and drops the presenter so later
 * clicks do nothing.
 */
package com.torlator.awe.auth.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.torlator.awe.R;
import com.torlator.awe.ui.LifeCycleAwareActionProvider;
import com.torlator.awe.view.AuthProviderActionImageView;
import com.syladex.awe.core.auth.AuthProvider;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.base.Strings;

import timber.log.Timber;

/**
 * An ActionProvider that shows the logo image view for the current AuthProvider representing the
 * most recently used authentication option for the user.
 *
 * Additionally when the user clicks on the image view it will launch the AuthProvider logo click
 * redirect URL.
 */
public class AuthProviderActionProvider extends LifeCycleAwareActionProvider
        implements AuthProviderView, View.OnClickListener {

    private ImageView mLogoView;
    @Nullable
    private AuthProvider mAuthProvider;
    @Nullable
    private AuthProviderPresenter mPresenter;
    @Nullable
    private SimpleTarget<Bitmap> mLogoTarget;

    public AuthProviderActionProvider(Context context) {
        super(context);

        // Attaching here means updates can arrive before the action view exists; they are kept in
        // mAuthProvider and applied when the view is created.
        mPresenter = IocContainerManager.getInstance().getIocContainer().get(AuthProviderPresenter.class);
        mPresenter.attachView(this);
    }

    @Override
    public View onCreateActionView(MenuItem forItem) {
        Timber.v("[onCreateActionView]: FORITEM: %s", forItem);
        View providerView = LayoutInflater.from(getContext())
                .inflate(R.layout.awe_ap_provider_logo, null);

        mLogoView = providerView.findViewById(R.id.awe_authflow_providerlogo);
        // Applies any provider that arrived before inflation.
        loadNewLogo();

        if (mLogoView instanceof AuthProviderActionImageView) {
            // Pressed feedback is enabled only when a tap can lead somewhere; with no provider or
            // an empty redirect URL the alpha does not change.
            boolean changeAlpha = (mAuthProvider != null && !Strings.isNullOrEmpty(mAuthProvider.getLogoClickRedirectUrl()));
            ((AuthProviderActionImageView) mLogoView).setChangeAlphaWhenPressed(changeAlpha);
        }

        return providerView;
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            // Detaching lets the presenter stop its subscription, and nulling the field turns
            // onClick into a no-op.
            mPresenter.detachView(this);
            mPresenter = null;
        }
    }

    private void loadNewLogo() {
        if (mLogoView != null && mAuthProvider != null) {
            mLogoView.setOnClickListener(this);
            mLogoView.setContentDescription(mAuthProvider.getDisplayName());
            loadLogoUrl(mLogoView, mAuthProvider.getLogoUrl());
        }
    }

    /**
     * Load the image url for the client
     */
    protected void loadLogoUrl(@NonNull final ImageView logo, @NonNull final String url) {
        // clear the previous request and image.
        if (mLogoTarget != null) {
            // Cancels the earlier request so a slow download for a previous provider cannot
            // overwrite the new logo.
            Glide.with(this.getContext().getApplicationContext()).clear(mLogoTarget);
            mLogoTarget = null;
        }
        // Blanks the view first, so an empty URL leaves no stale logo from the previous provider.
        mLogoView.setImageResource(android.R.color.transparent);
        if (!Strings.isNullOrEmpty(url)) {
            mLogoTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    logo.setImageBitmap(bitmap);
                }
            };
            // The request uses the application context, so it is not tied to an Activity
            // lifecycle; the bitmap goes to the captured logo view.
            Glide.with(this.getContext().getApplicationContext()).asBitmap().load(url).into(mLogoTarget);
        }
    }

    @Override
    public boolean overridesItemVisibility() {
        return true;
    }

    @Override
    public boolean isVisible() {
        // Hides the menu item while no provider is known; because overridesItemVisibility returns
        // true, the menu asks this method.
        return mAuthProvider != null;
    }

    @Override
    public void showAuthProvider(@NonNull Optional<AuthProvider> authProvider) {
        // Skips repeat emissions of an equal provider (compared with equals), avoiding a reload of
        // the same logo.
        if (Objects.equal(mAuthProvider, authProvider.orNull())) {
            return;
        }

        mAuthProvider = authProvider.orNull();
        loadNewLogo();
        // Makes the menu query isVisible again, so the item appears or disappears together with
        // the provider.
        refreshVisibility();
    }

    @Override
    public void launchProviderUri(@NonNull Uri uri) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
        getContext().startActivity(browserIntent);
    }

    @Override
    public void onClick(View v) {
        if (mPresenter != null) {
            // Passes the current provider, possibly null; the presenter decides whether any link
            // is opened.
            mPresenter.onProviderClicked(mAuthProvider);
        }
    }
}

/*
 * Builds the settings screen and mediates between its views, the hosting activity and an auth
 * presenter. onCreate pulls services from the IoC container. onCreateView wires the option rows,
 * the Wi-Fi-only video switch, the dev-options button and the logo, then attaches the
 * AuthStatePresenter, which calls back through the AuthStateView methods to set the login/logout
 * row and to navigate. Option clicks go to the activity through SettingsCallbacks, and logout
 * confirmation runs through a dialog whose listener is found again by tag through provide.
 */
package com.torlator.awe.settings;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlator.awe.R;
import com.torlator.awe.auth.ui.AuthStatePresenter;
import com.torlator.awe.auth.ui.AuthStateView;
import com.torlator.awe.dialogs.BaseDialogListener;
import com.torlator.awe.dialogs.DefaultDialogFragment;
import com.torlator.awe.dialogs.DefaultDialogListener;
import com.torlator.awe.dialogs.DialogListenerProvider;
import com.torlator.awe.navigation.action.LoginNavigationAction;
import com.torlator.awe.navigation.action.LogoutNavigationAction;
import com.torlator.awe.version.AppInfoHelper;
import com.torlator.base.CoreFragment;
import com.syladex.awe.core.ioc.IocContainer;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.syladex.awe.core.navigation.NavigationAgent;
import com.syladex.awe.core.options.dev.DevOptions;
import com.syladex.awe.core.options.user.UserOptions;
import com.syladex.awe.core.uic.utils.TintHelper;
import com.google.common.base.Optional;

/**
 * Displays the main set of settings that the app exposes to the user.
 */
public class SettingsFragment extends CoreFragment implements AuthStateView, DialogListenerProvider {
    /**
     * Tag shared by showLogoutDialog and provide; the class-name prefix keeps it apart from the
     * dialog tags of other fragments.
     */
    private static final String DIALOG_CONFIRM_LOGOUT = SettingsFragment.class.getSimpleName() + "DIALOG_CONFIRM_LOGOUT";

    protected SettingsCallbacks mCallback;
    protected UserOptions mUserOptions;
    protected View mLoginLogoutContainer;

    private DevOptions mDevOptions;
    private AppInfoHelper mAppInfoHelper;
    private AuthStatePresenter mAuthStatePresenter;
    private NavigationAgent mNavigationAgent;
    private TextView mLoginLogout;
    private TintHelper mTintHelper;

    public interface SettingsCallbacks {
        void onClickedOption(int optionId, String pageIdValue);
    }

    /**
     * Passes the clicked row's view id and its string tag to the host; the tag is the same string
     * that marked the row as an option in onCreateView, and mCallback is set only once the
     * activity exists.
     */
    private View.OnClickListener mSettingsOptionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String pageIdValue = (String) v.getTag();
            int viewId = v.getId();
            mCallback.onClickedOption(viewId, pageIdValue);
        }
    };

    /**
     * Each toggle is saved at once under VIDEO_OVER_WIFI_ONLY.
     */
    private CompoundButton.OnCheckedChangeListener mVideoOverWiFiOnlyClickListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            mUserOptions.saveOption(UserOptions.VIDEO_OVER_WIFI_ONLY, isChecked);
        }
    };

    /**
     * Only the positive button acts; the null check covers a click that arrives after
     * onDestroyView has cleared the presenter.
     */
    private final DefaultDialogListener mLogoutDialogListener = new BaseDialogListener() {
        @Override
        public void onDialogPositiveClicked(@NonNull DefaultDialogFragment dialog) {
            if (mAuthStatePresenter != null) {
                mAuthStatePresenter.onLogoutConfirmed();
            }
        }
    };

    public static Fragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IocContainer iocContainer = IocContainerManager.getInstance().getIocContainer();
        mDevOptions = iocContainer.get(DevOptions.class);
        mUserOptions = iocContainer.get(UserOptions.class);
        mAppInfoHelper = iocContainer.get(AppInfoHelper.class);
        mTintHelper = iocContainer.get(TintHelper.class);
        mNavigationAgent = iocContainer.get(NavigationAgent.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.awe_frag_settings, container, false);

        ViewGroup optionsContainer = rootView.findViewById(R.id.awe_settings_listoptions);
        // Only direct children are scanned, and only those whose String tag contains
        // "SettingsOption" become clickable; untagged rows and rows with other tags get no
        // listener.
        for (int i = 0; i < optionsContainer.getChildCount(); i++) {
            View child = optionsContainer.getChildAt(i);
            Object tag = child.getTag();
            if (tag instanceof String && ((String) tag)
                    .contains("SettingsOption")) {
                child.setOnClickListener(mSettingsOptionClickListener);
            }
        }

        CompoundButton videoOverWifiOnly = rootView.findViewById(R.id.awe_settings_btnvideooverwifionly);
        // An unsaved option shows as unchecked. The listener is attached only after the initial
        // setChecked, so restoring the stored value does not write it back.
        Optional<Boolean> booleanOptional = mUserOptions.retrieveOption(UserOptions.VIDEO_OVER_WIFI_ONLY);
        if (booleanOptional.isPresent()) {
            videoOverWifiOnly.setChecked(booleanOptional.get());
        } else {
            videoOverWifiOnly.setChecked(false);
        }
        videoOverWifiOnly.setOnCheckedChangeListener(mVideoOverWiFiOnlyClickListener);

        mLoginLogoutContainer = rootView.findViewById(R.id.awe_settings_btnloginout);
        mLoginLogout = rootView.findViewById(R.id.awe_settings_btnloginouttext);

        View devOptionsButton = rootView.findViewById(R.id.awe_settings_btndevoptions);
        // The layout may lack this button, hence the null check; when present, it is shown only
        // while dev options are enabled.
        if (devOptionsButton != null) {
            devOptionsButton.setVisibility(mDevOptions.isEnabled() ? View.VISIBLE : View.GONE);
        }

        ImageView logoView = rootView.findViewById(R.id.awe_settings_awelogo);

        Drawable bannerLogo = mTintHelper.getTintedDrawableFromResource(R.drawable.pbawe_logo);
        logoView.setImageDrawable(bannerLogo);

        // Starts in the logged-out state before any presenter result, so the row always has text
        // and a listener; the listener reads mAuthStatePresenter at click time, so it works once
        // the presenter below is assigned.
        showAuthState(false);
        // Initialize the Auth Presenter
        mAuthStatePresenter = IocContainerManager.getInstance().getIocContainer().get(AuthStatePresenter.class);
        if (mAuthStatePresenter != null) {
            mAuthStatePresenter.attachView(this);
            mAuthStatePresenter.loadAuthState();
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Throws ClassCastException if the host activity does not implement SettingsCallbacks.
        mCallback = (SettingsCallbacks) requireActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fill in the version info
        setupVersionInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching pairs with attachView in onCreateView; clearing the field makes later auth-row
        // clicks and the logout dialog listener do nothing until the view is rebuilt.
        if (mAuthStatePresenter != null) {
            mAuthStatePresenter.detachView(this);
            mAuthStatePresenter = null;
        }
    }

    private void setupVersionInfo() {
        View rootView = getView();
        // getView is null outside the view's lifetime; here it runs from onViewCreated, after the
        // view exists.
        if (rootView == null) {
            return;
        }

        TextView versionNameView = rootView.findViewById(R.id.awe_settings_txtversionname);
        if (versionNameView != null) {
            String versionName = mAppInfoHelper.getVersionName();
            versionNameView.setText(getString(R.string.awe_version_format, versionName, "62"));
        }
    }

    /**
     * Each call replaces the row's listener with one that captures isAuthed, so a click asks to
     * log out when the row shows as authed and starts login otherwise; both the label and the
     * listener are skipped while the views are not yet bound.
     */
    @Override
    public void showAuthState(boolean isAuthed) {
        if (mLoginLogout != null) {
            if (isAuthed) {
                mLoginLogout.setText(getString(R.string.awe_logout_from_provider_text));
            } else {
                mLoginLogout.setText(getString(R.string.awe_login_to_provider_text));
            }
        }
        if (mLoginLogoutContainer != null) {
            mLoginLogoutContainer.setOnClickListener(v -> {
                if (mAuthStatePresenter != null) {
                    if (isAuthed) {
                        mAuthStatePresenter.onLogoutClicked();
                    } else {
                        mAuthStatePresenter.onLoginClicked();
                    }
                }
            });
        }
    }

    @Override
    public void navigateToLogin() {
        mNavigationAgent.navigate(new LoginNavigationAction(getContext()));
    }

    @Override
    public void navigateToLogout() {
        mNavigationAgent.navigate(new LogoutNavigationAction(getContext()));
    }

    @Override
    public void showLogoutDialog() {
        new DefaultDialogFragment.Builder(requireContext())
                .title(R.string.awe_logout_dialog_title)
                .message(R.string.awe_logout_dialog_message)
                .positiveText(R.string.awe_logout_dialog_ok)
                .negativeText(R.string.awe_logout_dialog_cancel)
                .build()
                .showWithFragment(this, DIALOG_CONFIRM_LOGOUT);
    }

    @Nullable
    @Override
    public DefaultDialogListener provide(@NonNull String dialogTag) {
        if (DIALOG_CONFIRM_LOGOUT.equals(dialogTag)) {
            return mLogoutDialogListener;
        }
        return null;
    }
}

/*
 * Builds the Cast framework configuration. The receiver application ID comes from
 * CastConfigHelper. The media options combine a notification that opens CastActivity with the
 * injected image picker. Both helpers are fetched once from the global IoC container in the
 * no-argument constructor, so the container must already hold them when the framework creates this
 * provider; getCastOptions only reads them.
 */
package com.torlator.awe.cast.options;

import android.content.Context;

import com.torlator.awe.cast.helper.CastConfigHelper;
import com.torlator.awe.cast.ui.CastActivity;
import com.syladex.awe.core.ioc.IocContainer;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.common.base.Optional;
import com.google.common.base.Strings;

import java.util.List;

import timber.log.Timber;

public class DefaultOptionsProvider implements OptionsProvider {
    private final CastConfigHelper mCastConfigHelper;
    private final ImagePicker mImagePicker;

    /**
     * The Cast framework creates an OptionsProvider through its no-argument constructor, which is
     * why dependencies are pulled from the container instead of being passed in.
     */
    public DefaultOptionsProvider() {
        IocContainer iocContainer = IocContainerManager.getInstance().getIocContainer();
        mCastConfigHelper = iocContainer.get(CastConfigHelper.class);
        mImagePicker = iocContainer.get(ImagePicker.class);
    }

    @Override
    public CastOptions getCastOptions(Context context) {
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setTargetActivityClassName(CastActivity.class.getName())
                .build();

        CastMediaOptions castMediaOptions = new CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .setImagePicker(mImagePicker)
                .build();

        // An absent Optional and a present but null or empty value are handled the same way: a
        // warning is logged and this empty default is kept, so the builder always receives a
        // non-null string.
        String applicationId = "";
        Optional<String> castApplicationId = mCastConfigHelper.getApplicationId();
        if (castApplicationId.isPresent() && !Strings.isNullOrEmpty(castApplicationId.get())) {
            applicationId = castApplicationId.get();
        } else {
            Timber.w("no application ID is defined!");
        }
        Timber.d("Use receiver application ID: %s", applicationId);

        CastOptions.Builder builder = new CastOptions.Builder();
        builder.setReceiverApplicationId(applicationId);
        builder.setCastMediaOptions(castMediaOptions);
        return builder.build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Returns null, so no session providers are supplied beyond what getCastOptions
        // configures.
        return null;
    }
}

/*
 * Works out the cast settings from a ChromecastBosConfigV1 config and developer options: the
 * receiver application id, whether casting is enabled, and the default content type.
 * getApplicationId uses a non-empty developer override in place of the configured receiver id, and
 * accepts the result only if it is upper-case hexadecimal. isEnabled calls getApplicationId unless
 * the force-enable developer flag is set. A null config is allowed in every method.
 */
package com.torlator.awe.cast.helper;

import android.text.TextUtils;

import com.syladex.awe.atc.v5.legacy.model.bos.ChromecastBosConfigV1;
import com.syladex.awe.core.options.dev.DevOptions;
import com.google.common.base.Optional;

import java.util.regex.Pattern;

import timber.log.Timber;

public class CastConfigHelper {

    /**
     * matches() needs the whole string to fit, so "CC1AD845" passes, while lowercase "cc1ad845" or
     * an empty string fails.
     */
    private static final Pattern APPLICATION_ID_PATTERN = Pattern.compile("[A-F0-9]+");

    private final DevOptions mDevOptions;
    private final ChromecastBosConfigV1 mChromecastBosConfigV1;

    public CastConfigHelper(DevOptions devOptions, ChromecastBosConfigV1 chromecastBosConfigV1) {
        mDevOptions = devOptions;
        mChromecastBosConfigV1 = chromecastBosConfigV1;
    }

    public Optional<String> getApplicationId() {
        String appId = mChromecastBosConfigV1 != null ? mChromecastBosConfigV1.getReceiverId() : null;
        if (mDevOptions.getValueOr(DevOptions.CHROMECAST_OVERRIDE_APP_ID, false)) {
            String overrideAppId = mDevOptions.getValueOr(DevOptions.CHROMECAST_OVERRIDE_APP_ID_VALUE, "");
            // An empty override value is ignored, so the configured receiver id is still used even
            // when the override flag is on.
            if (!TextUtils.isEmpty(overrideAppId)) {
                appId = overrideAppId;
                Timber.v("[getApplicationId:override] appId= %s", appId);
            }
        }

        // An override id is checked the same way as a configured one, so an invalid override makes
        // the result absent rather than falling back to the config.
        final boolean hasValidApplicationId = appId != null && APPLICATION_ID_PATTERN.matcher(appId).matches();
        if (hasValidApplicationId) {
            Timber.v("[getApplicationId:config] appId=%s", appId);
            return Optional.of(appId);
        } else {
            Timber.w("[getApplicationId] Could not resolve a valid application id! appId=%s", appId);
            return Optional.absent();
        }
    }

    public boolean isEnabled() {
        boolean isEnabled;
        // Force-enable skips every other check, including a missing config or an invalid
        // application id.
        if (mDevOptions.getValueOr(DevOptions.CHROMECAST_FORCE_ENABLED, false)) {
            isEnabled = true;
            Timber.d("[isEnabled] FORCE ENABLED!");
        } else {
            // Short-circuiting stops a null config from being dereferenced, and getApplicationId
            // runs only if the config reports enabled.
            isEnabled = mChromecastBosConfigV1 != null
                    && mChromecastBosConfigV1.isEnabled()
                    && getApplicationId().isPresent();
            Timber.v("[isEnabled] isEnabled=%s", isEnabled);
        }

        return isEnabled;
    }

    public String getDefaultContentType() {
        return mChromecastBosConfigV1 != null ? mChromecastBosConfigV1.getDefaultContentType() : null;
    }
}

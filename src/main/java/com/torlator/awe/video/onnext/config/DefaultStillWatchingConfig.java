/*
 * Supplies the still-watching prompt's title, message and button labels by looking each one up in
 * the given Resources on every call, so the text follows the current locale.
 */
package com.torlator.awe.video.onnext.config;

import android.content.res.Resources;

import com.torlator.awe.R;

public class DefaultStillWatchingConfig implements StillWatchingConfig {

    private final Resources mResource;

    public DefaultStillWatchingConfig(Resources resources) {
        mResource = resources;
    }

    @Override
    public String getPromptTitle() {
        return mResource.getString(R.string.stillwatching_prompt_title);
    }

    @Override
    public String getPromptMessage() {
        return mResource.getString(R.string.stillwatching_prompt_message);
    }

    @Override
    public String getYesButtonText() {
        return mResource.getString(R.string.stillwatching_button_text_yes);
    }

    @Override
    public String getNoButtonText() {
        return mResource.getString(R.string.stillwatching_button_text_no);
    }

    @Override
    public int getNumberOfVideosToWatch() {
        // The video count is a constant here and is not read from resources, so changing it means
        // editing code.
        return 3;
    }
}

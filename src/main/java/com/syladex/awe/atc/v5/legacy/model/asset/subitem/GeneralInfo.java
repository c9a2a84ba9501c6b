package com.syladex.awe.atc.v5.legacy.model.asset.subitem;

/**
 * Title, subtitle and description of a full asset. A plain holder; any value may be null.
 */
public class GeneralInfo {

    private final String mTitle;
    private final String mSubtitle;
    private final String mDescription;

    public GeneralInfo(String title, String subtitle, String description) {
        mTitle = title;
        mSubtitle = subtitle;
        mDescription = description;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getDescription() {
        return mDescription;
    }
}

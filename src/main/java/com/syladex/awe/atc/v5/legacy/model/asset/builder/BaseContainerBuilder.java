package com.syladex.awe.atc.v5.legacy.model.asset.builder;

import com.syladex.awe.atc.v5.legacy.model.asset.BaseContainer;

/*
 * Abstract Container Builder class for objects with containing relationships.
 */
public abstract class BaseContainerBuilder <T extends BaseContainer> extends BaseFullAssetBuilder<T> {

    private String mBlogUrl;

    public String getBlogUrl() {
        return mBlogUrl;
    }

    /**
     * Returns void, so this call cannot sit inside a setter chain.
     */
    public void setBlogUrl(final String blogUrl) {
        mBlogUrl = blogUrl;
    }

}

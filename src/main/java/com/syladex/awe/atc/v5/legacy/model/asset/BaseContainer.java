/*
 * Base for container assets such as movies and shows. It adds a blog URL and auth info to the full
 * asset fields and leaves each subclass to report its ContainerType.
 */
package com.syladex.awe.atc.v5.legacy.model.asset;

import com.syladex.awe.atc.v5.legacy.model.asset.builder.BaseContainerBuilder;
import com.syladex.awe.atc.v5.legacy.model.asset.subitem.AuthInfo;
import com.syladex.awe.atc.v5.legacy.model.tape.GridAsset;
import com.google.common.base.Strings;

public abstract class BaseContainer extends BaseFullAsset implements GridAsset {

	private final String mBlogUrl;

	private final AuthInfo mAuthInfo;

	public BaseContainer(BaseContainerBuilder builder) {
		super(builder);
		mBlogUrl = builder.getBlogUrl();
		// The AuthInfo flag is true when the builder's auth id is null or empty and false for any
		// other id; the raw id is stored alongside it.
		mAuthInfo = new AuthInfo(Strings.isNullOrEmpty(builder.getAuthId()), builder.getAuthId());
	}

	public String getBlogUrl() {
		return mBlogUrl;
	}

	public AuthInfo getAuthInfo() {
		return mAuthInfo;
	}

	public abstract ContainerType getType();
}

/*
 * Maps image types, keyed by an ExtendableEnum subtype, to URL strings in a mutable HashMap.
 */
package com.syladex.awe.atc.v5.legacy.model.asset;

import com.syladex.awe.atc.v5.legacy.model.util.ExtendableEnum;
import com.google.common.base.Optional;
import com.google.common.collect.Maps;

import java.util.HashMap;

public abstract class BaseImageSet<T extends ExtendableEnum<?>> {

	private final HashMap<T, String> mImages = Maps.newHashMap();

	public BaseImageSet() {}

	/**
	 * Adding the same type again replaces its earlier URL.
	 */
	public void add(T imageType, String url) {
		mImages.put(imageType, url);
	}

	/**
	 * Returns absent when the type was never added or was added with a null URL.
	 */
	public Optional<String> get(T imageType) {
		return Optional.fromNullable(mImages.get(imageType));
	}
}

/*
 * Holds a unit id and a set of ad sizes, and tags itself with AdParametersType.FREEWHEEL through
 * the superclass constructor. Callers chain addAdSize to fill the set and read the sizes back
 * through a read-only view.
 */
package com.syladex.awe.atc.v5.legacy.model.config.ad.freewheel;

import com.syladex.awe.atc.v5.legacy.model.config.ad.AdParameters;
import com.syladex.awe.atc.v5.legacy.model.config.ad.AdParametersType;
import com.syladex.awe.atc.v5.legacy.model.config.ad.admob.AdSize;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in parameters for FreeWheel
 *
 */
public class FreeWheelAdParameters extends AdParameters {
	private String mUnitId;
	private HashSet<AdSize> mAdSizes = Sets.newHashSet();

	public FreeWheelAdParameters(String unitId) {
		super(AdParametersType.FREEWHEEL);
		mUnitId = unitId;
	}

	public String getUnitId() {
		return mUnitId;
	}

	public FreeWheelAdParameters addAdSize(AdSize size) {
		// Null sizes are dropped without error, so the set never holds null.
		if (size != null) {
			mAdSizes.add(size);
		}
		return this;
	}

	public Set<AdSize> getAdSizes() {
		// The view cannot be changed, but sizes added later through addAdSize still show up in it.
		return Collections.unmodifiableSet(mAdSizes);
	}
}

package com.syladex.awe.atc.v5.legacy.model.mvpd;

import com.syladex.awe.atc.v5.legacy.model.asset.BaseImageSet;

/**
 * Given the large number of images associated with {@link MvpdInfo}, an image set is used to
 * hold them all and make them easier to pull out as needed based on context.
 */
public class MvpdImageSet extends BaseImageSet<MvpdImageType> {
}

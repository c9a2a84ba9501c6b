package com.syladex.awe.atc.v5.legacy.model.tape;

import com.syladex.awe.atc.v5.legacy.model.asset.AssetTypeDescriptor;

/**
 * An asset that can be put in a grid
 */
public interface GridAsset {
    /**
     * Describes what kind of asset this is.
     */
    AssetTypeDescriptor getAssetTypeDescriptor();
}

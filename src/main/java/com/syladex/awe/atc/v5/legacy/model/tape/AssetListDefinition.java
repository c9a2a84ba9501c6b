/*
 * Names a list of grid assets with an id. GridTape keys its asset list map by this id, and its
 * item map points item ids at it.
 */
package com.syladex.awe.atc.v5.legacy.model.tape;

import com.syladex.awe.atc.v5.legacy.model.util.StringBasedId;

import java.util.List;

/**
 * Model for GridAsset lists
 */
public class AssetListDefinition {
    private AssetListId mId;
    private List<GridAsset> mAssets;

    public AssetListDefinition(final AssetListId id, final List<GridAsset> assets) {
        mId = id;
        // The list is stored by reference, so later changes the caller makes to it show through
        // getAssets.
        mAssets = assets;
    }

    public AssetListId getId() {
        return mId;
    }

    public List<GridAsset> getAssets() {
        return mAssets;
    }

    /**
     * A separate id type from ItemId, so the two string-based ids can't be swapped by mistake at
     * compile time.
     */
    public static class AssetListId extends StringBasedId {
        public AssetListId(final String id) {
            super(id);
        }
    }
}

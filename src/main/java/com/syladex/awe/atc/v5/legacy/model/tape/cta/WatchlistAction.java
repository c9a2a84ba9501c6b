package com.syladex.awe.atc.v5.legacy.model.tape.cta;

import com.syladex.awe.atc.v5.legacy.model.asset.AssetTypeDescriptor;

/**
 * Model class for an WatchlistAction that will be executed by clicking in a CTA.
 *
 */
public class WatchlistAction implements Action{
    private String mAssetId;
    private String mTitle;
    private AssetTypeDescriptor mDescriptor;

    /**
     * Constructor
     * @param assetId
     * @param title
     * @param descriptor
     */
    public WatchlistAction(String assetId, String title, AssetTypeDescriptor descriptor) {
       // All three values are stored as given, with no null checks. The descriptor is kept by
       // reference.
       mAssetId = assetId;
       mDescriptor = descriptor;
        mTitle = title;
    }

    /**
     * Get the string assetID
     * @return
     */
    public String getAssetId() {
        return mAssetId;
    }

    /**
     * Get the string title
     * @return
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * Get the AssetTypeDecriptor
     * @return
     */
    public AssetTypeDescriptor getAssetTypeDescriptor() {
        return mDescriptor;
    }

    /**
     * All Action classes implement getActionType so the client can know how to unwrap the action.
     * @return
     */
    @Override
    public ActionType getActionType() {
        // WATCH_LIST is the only type here that carries a title and an AssetTypeDescriptor as well
        // as an asset ID. A client casting on this type can read all three.
        return ActionType.WATCH_LIST;
    }
}

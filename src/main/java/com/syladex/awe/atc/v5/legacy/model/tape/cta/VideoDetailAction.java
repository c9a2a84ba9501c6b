package com.syladex.awe.atc.v5.legacy.model.tape.cta;

/**
 * Model class for a VideoDetailAction that will be executed by clicking in a CTA.
 *
 */
public class VideoDetailAction implements Action {
    private String mAssetID;

    /**
     * Constructor
     * @param assetID
     */
    public VideoDetailAction(String assetID) {
        // Stored as given, without a null check on the asset ID.
        mAssetID = assetID;
    }

    /**
     * Get the assetID associated with this action.
     * @return
     */
    public String getAssetID() {
        return mAssetID;
    }

    /**
     * All Action classes implement getActionType so the client can know how to unwrap the action.
     * @return
     */
    @Override
    public ActionType getActionType() {
        // Always VIDEO_DETAIL, so a client seeing this type can cast to VideoDetailAction to read
        // the asset ID.
        return ActionType.VIDEO_DETAIL;
    }
}

package com.syladex.awe.atc.v5.legacy.model.tape.cta;

/**
 * Model class for a PlayAction that will be executed by clicking in a CTA.
 *
 */
public class PlayAction implements Action {
    private String mAssetID;

    /**
     * Constructor
     * @param assetID
     */
    public PlayAction(String assetID) {
        // Stored as given; a null or empty asset ID is not rejected.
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
        // Always PLAY, so a client seeing this type can cast the action to PlayAction to read the
        // asset ID.
        return ActionType.PLAY;
    }
}

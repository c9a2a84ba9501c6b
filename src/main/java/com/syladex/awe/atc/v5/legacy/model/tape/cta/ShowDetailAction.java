package com.syladex.awe.atc.v5.legacy.model.tape.cta;

/**
 * Model class for a ShowDetailAction that will be executed by clicking a CTA.
 *
 */
public class ShowDetailAction implements Action {
    private String mAssetID;

    /**
     * Constructor
     * @param assetID
     */
    public ShowDetailAction(String assetID) {
        // Stored as given; a null asset ID is not rejected.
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
        // Always SHOW_DETAIL, so a client seeing this type can cast to ShowDetailAction to read
        // the asset ID.
        return ActionType.SHOW_DETAIL;
    }
}

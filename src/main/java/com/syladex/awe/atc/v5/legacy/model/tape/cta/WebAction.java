package com.syladex.awe.atc.v5.legacy.model.tape.cta;

/**
 * Model class for an WebAction that will be executed by clicking in a CTA.
 *
 */
public class WebAction implements Action {
    private String mUrl;

    /**
     * Constructor
     * @param url
     */
    public WebAction(String url) {
        // The URL string is neither parsed nor validated here.
        mUrl = url;

    }

    /**
     * Get the URL
     * @return
     */
    public String getUrl() {
        return mUrl;
    }

    /**
     * All Action classes implement getActionType so the client can know how to unwrap the action.
     * @return
     */
    @Override
    public ActionType getActionType() {
        // WEB carries a URL instead of an asset ID, so a client casts to WebAction to read it.
        return ActionType.WEB;
    }
}

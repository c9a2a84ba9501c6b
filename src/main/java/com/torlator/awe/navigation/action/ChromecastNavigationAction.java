package com.torlator.awe.navigation.action;

import android.content.Context;

import com.syladex.awe.core.navigation.NavigationAction;

/**
 * Use ChromecastNavigationAction to handle navigation to the Chromecast media player
 */
public class ChromecastNavigationAction extends NavigationAction {

    /**
     * Returned by getId for every instance, so all Chromecast actions share one ID. Keep it
     * distinct from the other action classes' IDs.
     */
    public static final long ID = 1441358141L;

    public static final String CHROMECAST_PLAYER = "CHROMECAST_PLAYER";
    private String mTag;
    private boolean mShouldUseLocalAdBreaks = false; // remote ad breaks are used by default

    /**
     * Constructor
     * @param context the application context
     * @param tag the chromecast media player type
     */
    public ChromecastNavigationAction(Context context, String tag) {
        super(context);
        mTag = tag;
    }

    /**
     * Constructor
     * @param context the application context
     * @param tag the chromecast media player type
     * @param shouldUseLocalAdBreaks hint to whether or not local ad breaks should be used instead of remote ads. Defaults to false.
     */
    public ChromecastNavigationAction(Context context, String tag, boolean shouldUseLocalAdBreaks) {
        // Delegates so context and tag are stored as in the two-argument form. Only then does it
        // replace the false default.
        this(context, tag);
        mShouldUseLocalAdBreaks = shouldUseLocalAdBreaks;
    }

    public boolean isShouldUseLocalAdBreaks() {
        return mShouldUseLocalAdBreaks;
    }

    public String getTag() {
        return mTag;
    }

    @Override
    public long getId() {
        return ID;
    }
}

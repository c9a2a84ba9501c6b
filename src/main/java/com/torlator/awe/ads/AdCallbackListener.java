package com.torlator.awe.ads;

/**
 * Listener told once an ad callback ping has finished.
 */
public interface AdCallbackListener {
    /**
     * Fired when the AdCallback has been pinged.
     */
    void onAdCallbackFinished();
}

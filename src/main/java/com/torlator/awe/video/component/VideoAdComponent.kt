package com.torlator.awe.video.component

import android.support.annotation.UiThread

import com.torlator.awe.video.ad.CuePoint

/**
 * Defines the public interface of an Video Ad component.
 */
interface VideoAdComponent : UiComponent {
    /**
     * Callers must invoke requestAd on the main thread.
     */
    @UiThread
    fun requestAd(cuePoint: CuePoint, adSetPosition: Int)
    fun resumeCurrentAd()
    fun pauseCurrentAd()
}

package com.torlator.awe.video.instanceprovider;

import com.syladex.awe.atc.v5.legacy.model.asset.Video;

/**
 * Typed provider that delivers a Video to waiting listeners.
 */
public interface VideoInstanceProvider extends InstanceProvider<Video> {
}

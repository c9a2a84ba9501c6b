/*
 * InstanceProvider specialised to delivering CaptionsList instances.
 */
package com.torlator.awe.video.instanceprovider;

import com.torlator.awe.caption.CaptionsList;

public interface CaptionsInstanceProvider extends InstanceProvider<CaptionsList> {
}

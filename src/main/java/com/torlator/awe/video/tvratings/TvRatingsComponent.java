package com.torlator.awe.video.tvratings;

import com.torlator.awe.video.component.UiComponent;

/**
 * Established behavior for the TV Rating component
 */
public interface TvRatingsComponent extends UiComponent {
}

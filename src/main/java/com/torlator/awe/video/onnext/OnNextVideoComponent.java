package com.torlator.awe.video.onnext;

import com.torlator.awe.video.component.UiComponent;

/**
 * UI component showing the end card for the next video.
 */
public interface OnNextVideoComponent extends UiComponent {
}

/*
 * Marks user controls as a kind of UiComponent without declaring methods of its own.
 */
package com.torlator.awe.video.user.controls;

import com.torlator.awe.video.component.UiComponent;

public interface UserControlsComponent extends UiComponent {
}

/*
 * Map from component class to its last recorded visibility: true for shown, false for hidden.
 */
package com.torlator.awe.video.component.visibility;

import com.torlator.awe.video.component.UiComponent;

import java.util.HashMap;

public class ComponentVisibilityStateList extends HashMap<Class<? extends UiComponent>, Boolean> {

    private static final long serialVersionUID = 1014392139462476977L;

}

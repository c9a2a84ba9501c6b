/*
 * Holds a component's container view id and whether it starts visible, which defaults to hidden.
 */
package com.torlator.awe.video.ioc

import android.support.annotation.IdRes

class ComponentConfig(@IdRes val containerId: Int,
                      val isVisibleInitially: Boolean = false) {
}

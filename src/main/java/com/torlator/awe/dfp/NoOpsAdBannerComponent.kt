/*
 * A fragment that fills the AdBannerComponent role while adding no members of its own.
 */
package com.torlator.awe.dfp

import com.torlator.awe.video.component.AdBannerComponent
import com.torlator.base.CoreFragment

class NoOpsAdBannerComponent : CoreFragment(), AdBannerComponent

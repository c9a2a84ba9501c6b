/*
 * Turns a collection of base containers into the set of push tags to register.
 */
package com.torlator.awe.notification.urban

import com.syladex.awe.atc.v5.legacy.model.asset.BaseContainer

interface UrbanAirshipTagCreator {
    fun create(containers: Collection<BaseContainer>): Set<String>
}

package com.torlator.awe.notification.urban

import com.syladex.awe.atc.v5.legacy.model.asset.BaseContainer

/**
 * Creates tags by cleaning the titles of associated content. Collisions will be auto-deduped by Set.
 *
 * Ex. "Show 1", "Show 2" -> "Show1", "Show2"
 * Ex. "Show 1", "Show 1" -> "Show1"
 */
internal object DEFAULT_TAG_CREATOR : UrbanAirshipTagCreator {
    override fun create(containers: Collection<BaseContainer>): Set<String> {
        // Only the space character is removed, so case and other whitespace remain and "Show 1"
        // and "show 1" give two tags. An empty collection gives an empty set.
        return containers.map { it.generalInfo.title.replace(" ", "") }.toSet()
    }
}

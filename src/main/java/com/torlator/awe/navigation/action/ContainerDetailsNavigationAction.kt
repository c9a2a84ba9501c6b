/*
 * Carries a BaseContainer inside a NavigationAction, identified to handlers by the constant ID
 * that getId returns for every instance.
 */
package com.torlator.awe.navigation.action

import android.content.Context
import com.syladex.awe.atc.v5.legacy.model.asset.BaseContainer
import com.syladex.awe.core.navigation.NavigationAction

class ContainerDetailsNavigationAction(context: Context, val container: BaseContainer) : NavigationAction(context) {
    companion object {
        const val ID = 1497576567L
    }

    override fun getId(): Long = ID
}

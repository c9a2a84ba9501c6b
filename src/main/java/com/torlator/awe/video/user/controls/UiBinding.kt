package com.torlator.awe.video.user.controls

/**
 * Binds the View used to represent a particular type of functionality with the
 * proper listeners and [com.torlator.awe.video.events.EventBus] events.
 */
interface UiBinding {

    /**
     * Detaches the binding from the bus so it stops reacting to events.
     */
    fun unbind()
}

/*
 * Lists player UI component classes with their configs, and builds a component for a class or
 * returns null.
 */
package com.torlator.awe.video.ioc

import com.torlator.awe.video.component.UiComponent

interface VideoPlayerUiComponentsFactory {

    fun getComponents(): Map<Class<out UiComponent>, ComponentConfig>

    fun build(clazz: Class<*>): UiComponent?
}

package com.torlator.awe.video.component

/**
 * Defines the public interface of a Ad Banner component.
 */
interface AdBannerComponent : UiComponent

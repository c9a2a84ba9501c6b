package com.torlator.awe.video.component;

/**
 * This component is an extension to give a component caption abilities.
 * Anything marked as Caption is responsible for showing or hiding the captions
 * view on its own.
 * Any UI component implementing this may either have captions built in to itself,
 * or delegate to external view if it wants to include those.
 */

public interface CaptionComponent extends UiComponent {
}

package com.torlator.awe.video.component.visibility;

import android.support.v4.app.FragmentManager;

import com.torlator.awe.navigation.BackPressDelegator;
import com.torlator.awe.video.component.ComponentProvider;
import com.torlator.awe.video.component.UiComponent;
import com.torlator.awe.video.events.EventBus;

/**
 * A class for managing component visibility.
 * A component implements the UiComponent interface with or without more.
 * This handles managing the visibility of components via the show/hide state of their classes' fragments.
 */

public interface ComponentVisibilityController {

    /**
     * Providing this controller with the activity's fragment manager
     * @param fragmentManager Activity's fragment manager
     */
    void setFragmentManager(FragmentManager fragmentManager);

    /**
     * A class to get class-scoped components, i.e. caption, user feedback.
     * Anything registered with a component provider may be managed via this controller.
     *
     * @see ComponentProvider
     * @param componentProvider the component provider to use for this controller
     */
    void setComponentProvider(ComponentProvider componentProvider);

    /**
     * Set the event bus for communication between this controller and the objects that interact
     * to it.
     *
     * @param eventBus An event bus for this controller to listen and publish UI changes on.
     */
    void setEventBus(EventBus eventBus);

    /**
     * Attach to a particular fragment's back press delegator so that the controller
     * can hide things when it needs to.
     *
     * @param delegator The parent of a UiComponent fragment, typically an activity
     */
    void attachToBackPressDelegator(BackPressDelegator delegator);

    /**
     * Show a visual component. This will make it visible immediately.
     *
     * @param uiComponent the Ui component to become visible
     */
    void showComponent(UiComponent uiComponent);

    /**
     * Show the visual component to become visible immediately.
     * this will not allow the user to use the back button to hide the component.
     *
     * @param uiComponentClass the class of the component to show
     */
    void showComponent(Class<? extends UiComponent> uiComponentClass);

    /**
     * Show a newly visible component. This can manage adding it to the back history so the user
     * can use the back button to get back to the visible state.
     *
     * @param uiComponentClass the class of the component to show
     * @param addToBackStack true if the component
     *                       should be added to the back stack, otherwise false
     */

    void showComponent(Class<? extends UiComponent> uiComponentClass, boolean addToBackStack);

    /*
     * Show the component. This can manage adding it to the back history so the user can use the
     * back button to hide the component.
     *
     * @param uiComponentClass the UI Component to appear
     * @param addToBackStack true if this fragment is part of the back stack
     */

    void showComponent(UiComponent uiComponentClass, boolean addToBackStack);

    /**
     * Hides a visual indicator of a component.
     *
     * @param uiComponent the component to hide
     */
    void hideComponent(UiComponent uiComponent);

    /**
     * Hide a visual indicator of a component.
     * This will make the component not visible.
     * This does not do anything to any back history set up with it.
     *
     * @param uiComponentClass the class of the component to hide
     */
    void hideComponent(Class<? extends UiComponent> uiComponentClass);

    /**
     * Check if a class component should be shown or not.
     *
     * @param uiComponentClass the class of the component to query
     * @param defaultValue the default thing to show. This might come from a config to set
     *                     if the default is on or off.
     * @return the stored visibility of the component, or defaultValue if none is stored
     */
    boolean shouldShowComponent(Class<? extends UiComponent> uiComponentClass, boolean defaultValue);

    /**
     * Setting the state of which things are visible in here which
     * can be initialized with the last known state that the controller should start in.
     *
     * @param visibilityStateList A list of which components should be visibile and which ones shouldn't.
     */
    void setVisibilityStateList(ComponentVisibilityStateList visibilityStateList);

    /**
     * Retrieve the visibilities of components that exist in the controller right now.
     *
     * @return a copy of the internal representation of the component visibilities this controller
     *         understands.
     */
    ComponentVisibilityStateList getVisibilityStateList();
}

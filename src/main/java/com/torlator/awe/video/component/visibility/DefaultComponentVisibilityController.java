/*
 * Shows and hides fragment-backed components through the fragment manager, records each class's
 * visibility, and publishes a ComponentVisibilityChangeEvent on every actual change. Class-based
 * calls resolve the component through the ComponentProvider, then delegate to the instance-based
 * calls. Classes shown with addToBackStack are stacked, and a back press hides the most recent
 * one. The fragment manager, provider and event bus are dereferenced without null checks, so their
 * setters must run before any show or hide.
 */
package com.torlator.awe.video.component.visibility;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.torlator.awe.navigation.BackPressDelegator;
import com.torlator.awe.navigation.OnBackPressedListener;
import com.torlator.awe.video.component.ComponentProvider;
import com.torlator.awe.video.component.UiComponent;
import com.torlator.awe.video.events.EventBus;
import com.torlator.awe.video.events.visibility.ComponentVisibilityChangeEvent;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;

import java.util.Deque;
import java.util.Map;

import timber.log.Timber;

/**
 * Manages a list of components needing to toggle visibility on them.
 *
 */

public class DefaultComponentVisibilityController implements ComponentVisibilityController {

    private FragmentManager mFragmentManager;
    private ComponentProvider mComponentProvider;
    private EventBus mEventBus;
    private final ComponentVisibilityStateList mVisibilityStateList = new ComponentVisibilityStateList();
    /**
     * Classes shown with addToBackStack, in the order shown; the last element is the most recent.
     */
    private final Deque<Class<? extends UiComponent>> mBackStack = Lists.newLinkedList();

    @Override
    public void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    @Override
    public void setComponentProvider(ComponentProvider componentProvider) {
        mComponentProvider = componentProvider;
    }

    @Override
    public void setEventBus(EventBus eventBus) {
        mEventBus = eventBus;
    }

    @Override
    public void attachToBackPressDelegator(BackPressDelegator delegator) {
        delegator.addListener(mOnBackPressedListener);
    }

    @Override
    public void showComponent(Class<? extends UiComponent> uiComponentClass) {
        showComponent(uiComponentClass, false);
    }

    @Override
    public void showComponent(Class<? extends UiComponent> uiComponentClass,
                              boolean addToBackStack) {
        Optional<? extends UiComponent> uiComponentOptional = mComponentProvider.get(uiComponentClass);
        if (uiComponentOptional.isPresent()) {
            showComponent(uiComponentOptional.get(), addToBackStack);
        } else {
            Timber.w("Error: unable to get component (%s)", uiComponentClass.toString());
        }
    }

    @Override
    public void showComponent(UiComponent uiComponent) {
        showComponent(uiComponent, false);
    }

    @Override
    public void showComponent(UiComponent uiComponentClass, boolean addToBackStack) {
        Timber.d("[showComponent] component= %s", uiComponentClass);
        // Non-fragment components are ignored: no state is stored and no event is published.
        if (!(uiComponentClass instanceof Fragment)) {
            Timber.w("cannot change visibility on non-fragment component");
            return;
        }

        Fragment fragment = (Fragment) uiComponentClass;
        boolean resumed = fragment.isResumed();
        boolean visible = fragment.isVisible();
        // An already visible fragment is left alone, so no duplicate event or back stack entry
        // results. The resumed flag is only logged.
        if (visible) {
            Timber.d("component (%s) cannot be shown, resumed? %b, visible? %b"
                    , uiComponentClass, resumed, visible);
            return;
        }

        // commitNow runs the transaction synchronously, so the state and event below follow the
        // actual change. AllowingStateLoss avoids an exception once the activity's state has been
        // saved.
        mFragmentManager.beginTransaction().show(fragment).commitNowAllowingStateLoss();

        Optional<Class<? extends UiComponent>> clazz
                = mComponentProvider.getComponentClass(uiComponentClass);
        // A component not registered with the provider is still shown, but its state, back stack
        // entry and event are skipped.
        if (clazz.isPresent()) {
            mVisibilityStateList.put(clazz.get(), true);
            if (addToBackStack) {
                mBackStack.add(clazz.get());
            }
            publishComponentVisibilityEvent(clazz.get(), true);
        }
    }

    @Override
    public void hideComponent(UiComponent uiComponentClass) {
        Timber.d("[hideComponent] component= %s", uiComponentClass);
        if (!(uiComponentClass instanceof Fragment)) {
            Timber.w("cannot change visibility on non-fragment component");
            return;
        }

        Fragment fragment = (Fragment) uiComponentClass;
        boolean resumed = fragment.isResumed();
        boolean visible = fragment.isVisible();
        if (!visible) {
            Timber.d("component (%s) cannot be hidden, resumed? %b, visible? %b"
                    , uiComponentClass, resumed, visible);
            return;
        }

        mFragmentManager.beginTransaction().hide((Fragment) uiComponentClass).commitNowAllowingStateLoss();

        Optional<Class<? extends UiComponent>> clazz
                = mComponentProvider.getComponentClass(uiComponentClass);
        if (clazz.isPresent()) {
            mVisibilityStateList.put(clazz.get(), false);
            // Removing the class here keeps a later back press from popping a component that is
            // already hidden.
            mBackStack.remove(clazz.get());
            publishComponentVisibilityEvent(clazz.get(), false);
        }
    }

    @Override
    public void hideComponent(Class<? extends UiComponent> uiComponentClass) {
        Optional<? extends UiComponent> uiComponent = mComponentProvider.get(uiComponentClass);
        if (uiComponent.isPresent()) {
            hideComponent(uiComponent.get());
        } else {
            Timber.w("[hideComponent] Error: Couldn't find component to hide (%s)",
                    uiComponentClass.toString());
        }
    }

    @Override
    public boolean shouldShowComponent(Class<? extends UiComponent> uiComponentClass, boolean defaultValue) {
        // Example: with no entry stored, the defaultValue is returned; a stored false overrides a
        // default of true.
        Boolean visible = mVisibilityStateList.get(uiComponentClass);
        if (visible != null) {
            return visible;
        }
        return defaultValue;
    }

    @Override
    public void setVisibilityStateList(ComponentVisibilityStateList visibilityStateList) {
        // Null keeps the current state. Otherwise the stored state is replaced wholesale, and
        // classes missing from the new list lose their entries.
        if (visibilityStateList == null) {
            return;
        }

        for (Map.Entry<Class<? extends UiComponent>, Boolean> entry : visibilityStateList.entrySet()) {
            Timber.v("[setVisibilityStateList] clazz= %s, visible= %s", entry.getKey(), entry.getValue());
        }

        mVisibilityStateList.clear();
        mVisibilityStateList.putAll(visibilityStateList);
    }

    @Override
    public ComponentVisibilityStateList getVisibilityStateList() {
        // A copy, so callers cannot change the controller's own map.
        ComponentVisibilityStateList list = new ComponentVisibilityStateList();
        list.putAll(mVisibilityStateList);
        return list;
    }

    private void publishComponentVisibilityEvent(Class<? extends UiComponent> clazz, boolean isShown) {
        ComponentVisibilityChangeEvent.ComponentVisibilityState newState
                = isShown ? ComponentVisibilityChangeEvent.ComponentVisibilityState.SHOWN
                : ComponentVisibilityChangeEvent.ComponentVisibilityState.HIDDEN;
        mEventBus.publish(new ComponentVisibilityChangeEvent(clazz, newState));
    }

    private OnBackPressedListener mOnBackPressedListener = new OnBackPressedListener() {
        @Override
        public boolean onBackPressed() {
            // Example: show A and then B, both with addToBackStack. The first back press hides B,
            // the second hides A, and the third returns false so that other listeners can handle
            // it. pollLast has already removed the class, so the remove inside hideComponent finds
            // nothing. If the component can no longer be resolved, only a warning is logged, yet
            // true is still returned.
            if (!mBackStack.isEmpty()) {
                Class<? extends UiComponent> poppedClass = mBackStack.pollLast();
                hideComponent(poppedClass);
                return true;
            }
            return false;
        }
    };

}

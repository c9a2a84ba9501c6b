/*
 * Registry mapping each component class to the single component registered under it. Components
 * are held weakly, so registering one does not keep it alive. A lookup by class returns absent
 * when nothing was registered or the component has been collected. The reverse lookup scans the
 * entries for an equal component.
 */
package com.torlator.awe.video.component;

import com.google.common.base.Optional;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A class for mapping AWE UI components to the Fragment classes representing them.
 */

public class ComponentProvider {

    private HashMap<Class<? extends UiComponent>, WeakReference<UiComponent>> mComponents;

    public ComponentProvider() {
        mComponents = new HashMap<>();
    }

    public <T extends UiComponent> void register(Class<T> clazz, T component) {
        // Registering the same class again replaces the earlier entry.
        mComponents.put(clazz, new WeakReference<>(component));
    }

    public <T> Optional<T> get(Class<T> clazz) {
        WeakReference<UiComponent> weakRef = mComponents.get(clazz);
        if (weakRef == null) {
            return Optional.absent();
        }

        UiComponent component = weakRef.get();
        if (component == null) {
            return Optional.absent();
        }

        return Optional.of(clazz.cast(component));
    }

    public Optional<Class<? extends UiComponent>> getComponentClass(UiComponent component) {
        if (component == null) {
            return Optional.absent();
        }

        Set<Map.Entry<Class<? extends UiComponent>, WeakReference<UiComponent>>> entrySet
                = mComponents.entrySet();
        // Linear scan; collected entries yield null and never match. If one component sits under
        // several classes, the class returned depends on HashMap iteration order.
        for (Map.Entry<Class<? extends UiComponent>, WeakReference<UiComponent>> entry
                : entrySet) {
            if (component.equals(entry.getValue().get())) {
                return Optional.of(entry.getKey());
            }
        }

        return Optional.absent();
    }
}

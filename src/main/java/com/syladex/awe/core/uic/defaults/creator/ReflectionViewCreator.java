/*
 * Creates any View by loading its class by name through the context's class loader and calling its
 * (Context, AttributeSet) constructor. createView tries the name with each package prefix in turn.
 * createViewWithPrefix resolves the constructor and caches it in a static map keyed by the
 * unprefixed name, so later requests skip the class lookup. Failures are logged and give a null
 * result.
 */
package com.syladex.awe.core.uic.defaults.creator;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import com.syladex.awe.core.uic.UicViewCreator;
import com.google.common.collect.Maps;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import timber.log.Timber;

public class ReflectionViewCreator implements UicViewCreator<View> {

    /**
     * The empty prefix comes first, so a fully qualified name is tried as written before any
     * framework package is prepended.
     */
    private static final String[] sClassPrefixList = {
            "",
            "android.widget.",
            "android.webkit.",
            "android.app.",
            "android.view."
    };

    private static final Class<?>[] mConstructorSignature = new Class[] {
            Context.class, AttributeSet.class
    };

    private static final HashMap<String, Constructor<? extends View>> sConstructorMap =
            Maps.newHashMap();

    @Nullable
    @Override
    public View createView(View parent, String name, Context context, AttributeSet attrs) {
        View newView = null;
        // For example, "Button" fails with ClassNotFoundException under the empty prefix and the
        // loop moves on, then "android.widget.Button" loads and the loop breaks.
        for (String prefix : sClassPrefixList) {
            try {
                newView = createViewWithPrefix(context, name, prefix, attrs);
                break;
            } catch (InvocationTargetException | InstantiationException | IllegalAccessException | NoSuchMethodException e) {
                // Other reflection failures are logged, but the loop still goes on to the next
                // prefix, so newView stays null unless a later prefix succeeds.
                Timber.w(e);
            } catch (ClassNotFoundException e) {
                // Eat the exception and continue.
                continue;
            }
        }

        if (newView == null) {
            Timber.e("[createViewByReflection] failed to instantiate view by name: %s", name);
        }
        return newView;
    }

    @NonNull
    private View createViewWithPrefix(Context context, String name,
                                      String prefix, AttributeSet attrs) throws IllegalAccessException,
            InvocationTargetException, InstantiationException, NoSuchMethodException, ClassNotFoundException {
        // A cached constructor is used whatever the prefix, so once a name has resolved, the first
        // loop iteration succeeds.
        Constructor<? extends View> constructor = sConstructorMap.get(name);
        if (constructor == null) {
            String fullNameToLoad = prefix != null ? (prefix + name) : name;
            Class<? extends View> clazz = context
                    .getClassLoader()
                    .loadClass(fullNameToLoad)
                    .asSubclass(View.class);
            constructor = clazz.getConstructor(mConstructorSignature);
            sConstructorMap.put(name, constructor);
            Timber.d("create view (%s) by reflection", clazz.getCanonicalName());
        }
        constructor.setAccessible(true);
        View view = constructor.newInstance(context, attrs);
        // A ViewStub inflates its target later through a LayoutInflater, so one is attached here
        // from the same context.
        if (view instanceof ViewStub) {
            ViewStub viewStub = (ViewStub) view;
            viewStub.setLayoutInflater(LayoutInflater.from(context));
        }
        return view;
    }
}

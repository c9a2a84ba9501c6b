package com.torlator.awe.dialogs;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

/**
 * Consolidates common handling of fragment listeners.
 */
public class FragTools {

    /**
     * Locate the calling fragment or activity that should be the target of a specified listener.
     *
     * The parent fragment is checked first, then the target fragment, then the host activity.
     *
     * @param fragment
     * @param listenerClass
     *
     * @return the implementor of the interface or null.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public static <T> T getListener(final Fragment fragment, Class<T> listenerClass) {
        // The parent may be null. isInstance returns false for null, so null needs no separate
        // check here.
        Fragment handle = fragment.getParentFragment();
        if (listenerClass.isInstance(handle)) {
            return listenerClass.cast(handle);
        } else {
            handle = fragment.getTargetFragment();
            if ((handle != null) && listenerClass.isInstance(handle)) {
                return (T) handle;
            } else {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // instead of returning null.
                final FragmentActivity act = fragment.requireActivity();
                if (listenerClass.isInstance(act)) {
                    return (T) act;
                }
            }
        }
        // Reached only when none of parent, target or activity implements the interface.
        Log.w("FragTools", listenerClass.getName() + " : host activity or target fragment doesn't implement listening interface");
        return null;
    }

    /**
     * Before using a dialog fragment, enforce that the callback can be called.
     * Do this often to confirm the interface is implemented and a runtime crash AVOIDED
     * for a code error.
     * Especially if DialogFragments use the "getListener()" design.
     *
     * @throws RuntimeException if the caller does not implement the interface
     *
     * @param fragment
     * @param listenerClass
     */
    public static void enforceCallingInterface(final Fragment fragment, Class<?> listenerClass) {
        // The parent fragment is checked first, as in getListener. A target that does not
        // implement the interface is accepted if the activity does.
        if (listenerClass.isInstance(fragment.getParentFragment())) {
            return;
        }
        Fragment handle = fragment.getTargetFragment();
        if ((handle != null)
                && !listenerClass.isInstance(handle)
                && !listenerClass.isInstance(fragment.requireActivity())) {
            throw new MustImplementInterfaceException(listenerClass);
        }
        // Without a target fragment, the activity alone must implement the interface.
        if ((handle == null) && !listenerClass.isInstance(fragment.requireActivity())) {
            throw new MustImplementInterfaceException(listenerClass);
        }
    }


    /**
     * Unchecked, so callers need not declare or catch it.
     */
    public static class MustImplementInterfaceException extends RuntimeException {
        private static final long serialVersionUID = -5901707286287177675L;

        public MustImplementInterfaceException(Class<?> listenerClass) {
            super("Calling Activity or target Fragment must implement " + listenerClass.getSimpleName());
        }
    }

    public static class NoTargetListenerFound extends RuntimeException {
        private static final long serialVersionUID = -5901707286287177675L;

        public NoTargetListenerFound(Class<?> listenerClass) {
            super("The fragment's activity or its target fragement did not implement: " + listenerClass.getSimpleName());
        }
    }
}

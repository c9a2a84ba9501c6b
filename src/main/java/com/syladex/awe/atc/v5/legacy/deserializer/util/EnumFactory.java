package com.syladex.awe.atc.v5.legacy.deserializer.util;

import com.syladex.awe.atc.v5.legacy.model.util.ExtendableEnum;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * A set of utilities for working with `ExtendableEnum`s.
 *
 */
public final class EnumFactory {

    /**
     * Exception used to communicate that a found value wasn't understood as an enum.
     */
    public static class InvalidValueException extends Exception {
        private static final long serialVersionUID = -6437137784449983912L;

        /**
         * @param message Descriptive text about why the value didn't map successfully.
         */
        public InvalidValueException(final String message) {
            super(message);
        }
    }

    /**
     * Caches the reflected constants per enum class. It is filled on first request and never
     * cleared.
     */
    private static final HashMap<Class<? extends ExtendableEnum<?>>, List<? extends ExtendableEnum<?>>> sValues = Maps.newHashMap();

    /**
     * Creates an enum value based on a 'wrapped' value.
     *
     * @param rawValue The value wrapped in the enum.
     * @param enumClass Enum class token.
     * @throws InvalidValueException If the value can't be used to create an enum instance.
     */
    public static <T extends ExtendableEnum<?>, S> T fromValue(final S rawValue, final Class<? extends T> enumClass) throws InvalidValueException {

        // This is a linear scan in collection order, so the first equal value wins. A null
        // rawValue matches nothing and ends in InvalidValueException.
        for (T possibleValue : values(enumClass)) {
            if (possibleValue.getValue().equals(rawValue)) {
                return possibleValue;
            }
        }

        throw new InvalidValueException(rawValue + " is not a valid representation of " + enumClass.getSimpleName());
    }

    /**
     * Returns a list of all values of the specified `ExtendableEnum`.
     */
    public static synchronized <T extends ExtendableEnum<?>> List<T> values(final Class<T> enumClass) {

        // Reflection runs only once per class; later calls reuse the cached list.
        if (!sValues.containsKey(enumClass)) {
            sValues.put(enumClass, getValues(enumClass));
        }

        // Callers get a read-only view, so they cannot alter the shared cache.
        return Collections.unmodifiableList((List<T>) sValues.get(enumClass));
    }

    private static <T> List<T> getValues(final Class<T> enumClass) {
        List<T> instances = Lists.newArrayList();

        // Recursing up to Object puts inherited constants ahead of the class's own.
        if (null != enumClass.getSuperclass()) {
            instances.addAll((List) getValues(enumClass.getSuperclass()));
        }

        for (Field field : enumClass.getDeclaredFields()) {
            // This lets private constants be read as well.
            field.setAccessible(true);
            if (Modifier.isStatic(field.getModifiers())) {
                try {
                    // Static fields need no receiver, so null is passed. Only instances of
                    // enumClass are kept, which skips unrelated static fields.
                    final Object enumInstance = field.get(null);
                    if (enumClass.isInstance(enumInstance)) {
                        instances.add(enumClass.cast(enumInstance));
                    }
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    Timber.w(e.getMessage());
                }
            }
        }

        return instances;
    }
}

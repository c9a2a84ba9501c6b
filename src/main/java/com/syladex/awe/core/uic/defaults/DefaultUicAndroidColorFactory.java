/*
 * Converts a UicStyle's per-state colors into ColorStateLists and a StateListDrawable. Every
 * public method normalizes the style's states, adding a transparent NORMAL state if absent and
 * sorting by descending priority, then resolves one color per state through a selector that picks
 * foreground, compat foreground or background, falling back to the NORMAL state's color and then
 * to transparent. Sorted order matters because both Android types use the first entry whose state
 * set matches.
 */
package com.syladex.awe.core.uic.defaults;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.core.uic.UicAndroidColorFactory;
import com.syladex.awe.core.uic.model.aggregated.UicColor;
import com.syladex.awe.core.uic.model.aggregated.UicFont;
import com.syladex.awe.core.uic.model.aggregated.UicState;
import com.syladex.awe.core.uic.model.aggregated.UicStateId;
import com.syladex.awe.core.uic.model.aggregated.UicStyle;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

public class DefaultUicAndroidColorFactory implements UicAndroidColorFactory {

    /**
     * Each selector reads one color slot of a state, so the same list-building code serves
     * foreground, compat foreground and background.
     */
    private static final StateColorSelector FOREGROUND_SELECTOR = new StateColorSelector() {
        @Nullable
        @Override
        public UicColor select(@NonNull UicState state) {
            return state.foregroundColor();
        }
    };

    private static final StateColorSelector FOREGROUND_COMPAT_SELECTOR = new StateColorSelector() {
        @Nullable
        @Override
        public UicColor select(@NonNull UicState state) {
            return state.foregroundCompatColor();
        }
    };

    private static final StateColorSelector BACKGROUND_SELECTOR = new StateColorSelector() {
        @Nullable
        @Override
        public UicColor select(@NonNull UicState state) {
            return state.backgroundColor();
        }
    };

    private static final UicColor FALLBACK_UIC_COLOR = //transparent
            UicColor.create("default", "#00000000");
    /**
     * Used only when a style lacks a NORMAL state; its three colors are all transparent, so colors
     * missing everywhere resolve to fully transparent instead of failing.
     */
    private static final UicState DEFAULT_UIC_STATE = UicState.create(
            UicStateId.NORMAL,
            UicFont.create("", "", 0f),
            0f,
            FALLBACK_UIC_COLOR,
            FALLBACK_UIC_COLOR,
            FALLBACK_UIC_COLOR,
            0f
    );

    //sorts states by descending priority
    private static final Comparator<UicState> UIC_STATE_COMPARATOR = new Comparator<UicState>() {
        @Override
        public int compare(UicState uicState1, UicState uicState2) {
            // Subtracting the first priority from the second orders higher priority first:
            // priorities 1 and 5 give 5 - 1 = 4, placing the priority-5 state before the
            // priority-1 state.
            return uicState2.stateId().getPriority() - uicState1.stateId().getPriority();
        }
    };


    @Override
    @NonNull
    public ColorStateList createForegroundColor(@NonNull UicStyle uicStyle) {
        return createColorStateList(uicStyle, FOREGROUND_SELECTOR);
    }

    @Override
    @NonNull
    public ColorStateList createForegroundCompatColor(@NonNull UicStyle uicStyle) {
        return createColorStateList(uicStyle, FOREGROUND_COMPAT_SELECTOR);
    }

    @Override
    @NonNull
    public ColorStateList createBackgroundColor(@NonNull UicStyle uicStyle) {
        return createColorStateList(uicStyle, BACKGROUND_SELECTOR);
    }

    @Override
    @NonNull
    public StateListDrawable createBackgroundDrawable(@NonNull UicStyle uicStyle) {
        return createStateListDrawable(uicStyle, BACKGROUND_SELECTOR);
    }


    /**
     * Creates a ColorStateList from a UicStyle instance, for a given color state.
     *
     * @param selector an encapsulation of the retrieval of a UicColor from a UicState, for the given state
     */
    @NonNull
    private ColorStateList createColorStateList(UicStyle uicStyle, StateColorSelector selector) {
        final List<UicState> uicStates = getNormalizedStates(uicStyle);

        //the NORMAL state sorts last and is the fallback for the other states
        final UicState normalState = uicStates.get(uicStates.size() - 1);
        // Throws IllegalStateException when some state sorts after NORMAL, since NORMAL must be
        // the last entry for the fallback to hold.
        Preconditions.checkState(UicStateId.NORMAL == normalState.stateId());
        final int stateSetsSize = uicStates.size();

        //create the color state list in this weird parallel data schema
        final int[][] stateSets = new int[stateSetsSize][];
        // Android takes states and colors as parallel arrays, so stateSets[i] pairs with
        // colors[i], both in the sorted order.
        final int[] colors = new int[stateSetsSize];
        for (int i = 0; i < stateSetsSize; ++i) {
            final UicState uicState = uicStates.get(i);
            stateSets[i] = uicState.stateId().getStateArray();
            colors[i] = extractColorInt(selector, uicState, normalState, FALLBACK_UIC_COLOR);
        }
        return new ColorStateList(stateSets, colors);
    }

    @NonNull
    private StateListDrawable createStateListDrawable(UicStyle uicStyle, StateColorSelector selector) {
        final List<UicState> uicStates = getNormalizedStates(uicStyle);
        final UicState normalState = uicStates.get(uicStates.size() - 1);
        Preconditions.checkState(UicStateId.NORMAL == normalState.stateId());
        final StateListDrawable result = new StateListDrawable();
        for (UicState uicState : uicStates) {
            final int[] stateSets = uicState.stateId().getStateArray();
            final int color = extractColorInt(selector, uicState, normalState, FALLBACK_UIC_COLOR);
            // Each state gets its own ColorDrawable of the resolved color, added in the same
            // sorted order as the color list.
            result.addState(stateSets, new ColorDrawable(color));
        }
        return result;
    }

    @ColorInt
    private int extractColorInt(@NonNull StateColorSelector selector,
                                @NonNull UicState currentState,
                                @NonNull UicState normalState,
                                @NonNull UicColor fallbackUicColor) {
        //first as the actual state
        UicColor uicColor = selector.select(currentState);
        // Example: a PRESSED state with no background color takes NORMAL's background, say
        // #FF0000; if NORMAL also has none, the transparent fallback is used.
        if (null == uicColor) {
            uicColor = selector.select(normalState);
        }
        uicColor = null == uicColor ? fallbackUicColor : uicColor;

        // Color.parseColor throws IllegalArgumentException for a hex string it cannot parse, and
        // that exception propagates out of every public method.
        return Color.parseColor(uicColor.hexValue());
    }

    /**
     * Returns the style's states sorted by priority, adding a default NORMAL state if the style has none.
     */
    @NonNull
    private ArrayList<UicState> getNormalizedStates(UicStyle uicStyle) {
        // The map's values are copied into a new list, so adding the default state and sorting
        // leave the style's own map untouched.
        final ArrayList<UicState> uicStates = Lists.newArrayList(uicStyle.getStateMap().values());
        if (!uicStyle.getStateMap().containsKey(UicStateId.NORMAL)) {
            Timber.w("[getNormalizedStates] UIC style is missing a NORMAL state! %s", uicStyle.getStyleId());
            uicStates.add(DEFAULT_UIC_STATE);
        }
        Collections.sort(uicStates, UIC_STATE_COMPARATOR);
        return uicStates;
    }


    /**
     * A selector may return null, which extractColorInt treats as an unset color for that state.
     */
    interface StateColorSelector {
        @Nullable
        UicColor select(@NonNull UicState uicState);
    }
}

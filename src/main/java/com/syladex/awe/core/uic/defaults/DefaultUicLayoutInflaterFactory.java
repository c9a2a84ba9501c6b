/*
 * Acts as the LayoutInflater Factory2 that creates and styles inflated views. The first creator
 * that returns a view builds it. A styler is then chosen: resource-ID stylers first when the view
 * has an android:id, then class-name stylers. The styler supplies a UIC ID, and the config stored
 * under that ID in the map is applied to the view. The matching creator and class-name styler for
 * each tag name are cached, so later views with that name skip the search. It also resolves
 * foreground colors by UIC ID and wraps inflaters for fragments.
 */
package com.syladex.awe.core.uic.defaults;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.LayoutInflaterCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.syladex.awe.core.uic.ClassNameBasedUicViewStyler;
import com.syladex.awe.core.uic.CustomTypeFaceFactory;
import com.syladex.awe.core.uic.ResourceIdBasedUicViewStyler;
import com.syladex.awe.core.uic.UicAndroidColorFactory;
import com.syladex.awe.core.uic.UicLayoutInflaterFactory;
import com.syladex.awe.core.uic.UicViewCreator;
import com.syladex.awe.core.uic.UicViewStyler;
import com.syladex.awe.core.uic.model.aggregated.UicConfig;
import com.syladex.awe.core.uic.model.aggregated.UicConfigImmutableMap;
import com.syladex.awe.core.uic.utils.UicColorUtils;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class DefaultUicLayoutInflaterFactory implements UicLayoutInflaterFactory  {
    /**
     * Namespace of android: attributes, paired with "id" in parseViewId to read the raw android:id
     * value.
     */
    private static final String XMLNS = "http://schemas.android.com/apk/res/android";
    private static final String ID = "id";

    /**
     * Keyed by tag name; once a creator is cached for a name, no other creator is tried for that
     * name.
     */
    private final Map<String, UicViewCreator> creatorCache = Maps.newHashMap();
    /**
     * Per-name cache for class-name stylers only; resource-ID matches depend on the view's ID, so
     * they are looked up again for each view.
     */
    private final Map<String, ClassNameBasedUicViewStyler> classNameStylerCache = Maps.newHashMap();

    @NonNull
    private final List<UicViewCreator> creators;

    @NonNull
    private final List<ResourceIdBasedUicViewStyler> resourceIdStylers;

    @NonNull
    private final List<ClassNameBasedUicViewStyler> classNameStylers;

    @NonNull
    private final UicAndroidColorFactory uicAndroidColorFactory;

    @NonNull
    private final CustomTypeFaceFactory customTypeFaceFactory;

    @NonNull
    private final UicConfigImmutableMap uicConfigImmutableMap;

    public DefaultUicLayoutInflaterFactory(@NonNull List<UicViewCreator> creators,
                                           @NonNull List<ResourceIdBasedUicViewStyler> resourceIdStylers,
                                           @NonNull List<ClassNameBasedUicViewStyler> classNameStylers,
                                           @NonNull UicConfigImmutableMap uicConfigImmutableMap,
                                           @NonNull UicAndroidColorFactory uicAndroidColorFactory,
                                           @NonNull CustomTypeFaceFactory customTypeFaceFactory) {
        // Copies fix the order of each list, and that order decides which creator or styler wins
        // when several apply.
        this.creators = ImmutableList.copyOf(creators);
        this.resourceIdStylers = ImmutableList.copyOf(resourceIdStylers);
        this.classNameStylers = ImmutableList.copyOf(classNameStylers);
        this.uicAndroidColorFactory = uicAndroidColorFactory;
        this.customTypeFaceFactory = customTypeFaceFactory;
        this.uicConfigImmutableMap = uicConfigImmutableMap;
    }

    @Override
    public void install(@NonNull Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Registers this object as the Factory2 of the context's inflater; the platform allows
        // only one factory per inflater, so call this once for each.
        LayoutInflaterCompat.setFactory2(inflater, DefaultUicLayoutInflaterFactory.this);
    }

    @NonNull
    @Override
    public LayoutInflater getFragmentLayoutInflater(@NonNull Context context, @NonNull LayoutInflater originalInflater) {
        return new UicFragmentLayoutInflater(context, originalInflater, this);
    }

    @Nullable
    @Override
    public ColorStateList getForegroundColor(@NonNull String colorKey) {
        // The key is a UIC ID; an unknown ID returns null rather than a default color.
        if (uicConfigImmutableMap.containsKey(colorKey)) {
            return UicColorUtils.getRightForegroundColor(uicAndroidColorFactory, uicConfigImmutableMap.get(colorKey));
        }

        return null;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // The Factory (v1) entry point delegates with no parent view.
        return onCreateView(null, name, context, attrs);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        View view = createView(parent, name, context, attrs);
        // Returning null leaves the inflater free to create the view by its own means.
        if (view == null) {
            Timber.w("cannot not instantiate view of name (%s)", name);
            return null;
        }

        // Resource entry name of the view's ID, or null when it has none or it cannot be parsed.
        String viewId = parseViewId(context, attrs);

        UicViewStyler uicViewStyler = findStyler(view, name, viewId);
        if (uicViewStyler == null) {
            Timber.d("cannot find proper UIC styler for view (%s)", view);
        } else {
            // Views without an ID are passed an empty string, never null.
            String uicId = uicViewStyler.getUicId(view, Strings.nullToEmpty(viewId));

            // A null or empty UIC ID means the styler declines to style; an ID missing from the
            // map leaves the view unstyled.
            if (!Strings.isNullOrEmpty(uicId)) {
                if (uicConfigImmutableMap.containsKey(uicId)) {
                    UicConfig uicConfig = uicConfigImmutableMap.get(uicId);
                    uicViewStyler.applyStyles(view, uicConfig, uicAndroidColorFactory, customTypeFaceFactory);
                } else {
                    Timber.v("cannot find proper UIC configuration for UIC ID (%s)", uicId);
                }
            }
        }

        return view;
    }

    @Nullable
    private View createView(View parent, String name, Context context, AttributeSet attrs) {
        // A cached creator's result is returned as is, even null, with no fallback to the other
        // creators.
        UicViewCreator creator = creatorCache.get(name);
        if (creator != null) {
            return creator.createView(parent, name, context, attrs);
        }

        // Creators are asked in list order; the first non-null view wins and its creator is cached
        // under this name.
        for (UicViewCreator cr : creators) {
            View v = cr.createView(parent, name, context, attrs);
            if (v != null) {
                Timber.d("create view (%s) with creator (%s)", name, cr.getClass().getSimpleName());
                creatorCache.put(name, cr);
                return v;
            }
        }
        return null;
    }

    @Nullable
    private UicViewStyler findStyler(@NonNull View view, @NonNull String name, @Nullable String resId) {
        // Checked before the class-name cache, so an ID match overrides any styler cached for the
        // tag name.
        if (!Strings.isNullOrEmpty(resId)) {
            for (ResourceIdBasedUicViewStyler styler : resourceIdStylers) {
                if (styler.isApplicable(view, resId)) {
                    return styler;
                }
            }
        }

        UicViewStyler styler = classNameStylerCache.get(name);
        if (styler != null) {
            return styler;
        }

        // When no styler applies, nothing is cached and the search repeats for every view with
        // this name.
        for (ClassNameBasedUicViewStyler st : classNameStylers) {
            if (st.isApplicable(view, name)) {
                Timber.d("style view (%s) with styler (%s)", name, st.getClass().getSimpleName());
                classNameStylerCache.put(name, st);
                return st;
            }
        }
        return null;
    }

    @Nullable
    private String parseViewId(Context context, AttributeSet attrs) {
        Resources res = context.getResources();
        // In compiled layouts the value is "@" followed by a decimal resource ID, so substring(1)
        // drops the "@"; any value that is not numeric after that falls through to null.
        String attrStr = attrs.getAttributeValue(XMLNS, ID);
        if (attrStr != null) {
            try {
                int resId = Integer.parseInt(attrStr.substring(1));
                return res.getResourceEntryName(resId);
            } catch (NumberFormatException exc) {
                // ignore
            }
        }
        return null;
    }
}

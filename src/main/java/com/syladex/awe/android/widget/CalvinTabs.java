/*
 * Turns each child not tagged NOT_A_TAB_TAG into a tab and paints a selector drawable behind or
 * over the selected one. onFinishInflate collects the tabs and resolves the drawable, and onLayout
 * sizes the drawable to the selected tab and keeps mSelectorX at that tab's x. A click, or
 * selectTab, updates every tab's selected state, tells a weakly held listener and animates
 * mSelectorX through AnimatorTarget. dispatchDraw paints the selector translated by mSelectorX, so
 * layout, clicks and drawing all share that one offset.
 */
package com.syladex.awe.android.widget;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.syladex.awe.android.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import timber.log.Timber;

/**
 * It's Calvin and Hobbes.
 * <p/>
 * YEP! (am sorry)
 * <p/>
 * This view provides a nice little way to create simple tab like layouts, where the 'tabs' are evenly sized and spaced ViewGroups.
 * <p/>
 * The drawSelectorOnTop attribute allows (true) for the "selector" drawable to be drawn on top of each tab.
 */
@TargetApi(11)
public class CalvinTabs extends LinearLayout {

    /**
     * Slide time in milliseconds, used when the animationDuration attribute is absent or the view
     * is built in code.
     */
    private static final int DEFAULT_ANIMATION_DURATION_MS = 250;
    /**
     * Children whose tag equals this string are skipped by findTabViews, so they get no click
     * listener and never carry the selector.
     */
    public static final String NOT_A_TAB_TAG = "notATab";


    public interface TabListener {
        void onTabSelected(CalvinTabs cTabs, int position, View tabSelected);
    }

    /**
     * Tabs in child order; mSelectedTabIndex and the positions given to the listener index this
     * list, not the child list.
     */
    private ArrayList<View> mTabViews = new ArrayList<>();
    private View.OnClickListener mTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onClickedTab(v);
        }
    };

    private int mSelectedTabIndex = 0;
    private boolean mDrawSelectorOnTop = false;
    /**
     * Held weakly, so this view does not keep the listener alive; once it is collected, selections
     * stop being reported. It starts empty, so get() returns null until a listener is set.
     */
    private WeakReference<TabListener> mTabListener = new WeakReference<>(null);

    private Drawable mSelectorDrawable;
    /**
     * -1 means no selectorDrawable attribute was given, and onFinishInflate then falls back to a
     * gray drawable.
     */
    private int mSelectorDrawableId;
    private float mSelectorX;
    private ObjectAnimator mAnimator;
    private int mSelectorWidth;
    private int mSelectorHeight;
    /**
     * ObjectAnimator finds getSelectorOffset and setSelectorOffset here by the property name
     * "selectorOffset", so renaming either method stops the slide.
     */
    protected AnimatorTarget mAnimatorTarger = new AnimatorTarget();

    private int mAnimationDuration = DEFAULT_ANIMATION_DURATION_MS;


    public CalvinTabs(Context context) {
        super(context);
        init(null, 0);
    }

    public CalvinTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public CalvinTabs(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CalvinTabs);
            mSelectorDrawableId = a.getResourceId(R.styleable.CalvinTabs_selectorDrawable, -1);
            mAnimationDuration = a.getInt(R.styleable.CalvinTabs_animationDuration, DEFAULT_ANIMATION_DURATION_MS);
            mDrawSelectorOnTop = a.getBoolean(R.styleable.CalvinTabs_drawSelectorOnTop, false);
            a.recycle();
        }
    }


    public void setTabListener(TabListener tabListener) {
        mTabListener = new WeakReference<>(tabListener);
    }

    /**
     * The index must lie within the tab list or ArrayList.get throws; after that, selection takes
     * the same path as a user click, with the listener call and the animation.
     */
    public void selectTab(int index) {
        mSelectedTabIndex = index;
        View view = mTabViews.get(index);
        if (view != null) {
            mTabClickListener.onClick(view);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findTabViews();
        if (mSelectorDrawableId == -1) {
            Timber.w("selectorDrawable wasn't set");
            mSelectorDrawable = new ColorDrawable(Color.GRAY);
        } else {
            //noinspection deprecation
            mSelectorDrawable = getContext().getResources().getDrawable(mSelectorDrawableId);
        }
    }

    /**
     * Rebuilds the tab list from the current children and attaches the shared click listener; tabs
     * added after inflation count only once this runs again.
     */
    public void findTabViews() {
        mTabViews.clear();
        for (int i = 0; i < getChildCount(); ++i) {
            View childView = getChildAt(i);
            if (!NOT_A_TAB_TAG.equals(childView.getTag())) {
                mTabViews.add(childView);
                validateLayoutParams(childView);
            }
        }

        for (View tabView : mTabViews) {
            tabView.setOnClickListener(mTabClickListener);
        }

    }

    private void validateLayoutParams(View childView) {
        LayoutParams params = (LayoutParams) childView.getLayoutParams();
        // It only warns: the selector takes the selected tab's size, so it fits the other tabs
        // only when every tab has zero width and weight 1.
        if (params.width != 0 || params.weight != 1) {
            Timber.w("all tabs should be equal size and weight");
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (mTabViews.isEmpty()) {
            return;
        }

        //at this point, because weight is is 1, view widths should be determined
        final View selectedTab = mTabViews.get(mSelectedTabIndex);
        // The selector size is refreshed only on layouts where this view's bounds changed, from
        // the selected tab's measured size.
        if (changed && mTabViews.size() != 0) {

            selectedTab.setSelected(true);
            mSelectorWidth = selectedTab.getMeasuredWidth();
            mSelectorHeight = selectedTab.getMeasuredHeight();
            if (mSelectorDrawable != null) {
                mSelectorDrawable.setBounds(0, 0, mSelectorWidth, mSelectorHeight);
            }
        }
        // On any layout pass where the selected tab has moved, the selector snaps to it without
        // animation.
        if (mSelectorX != selectedTab.getX()) {
            mSelectorX = selectedTab.getX();
            invalidate();
        }

    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing the selector after the children covers them; drawing it first leaves it behind
        // them.
        if (mDrawSelectorOnTop) {
            super.dispatchDraw(canvas);
            drawSelector(canvas);
        } else {
            drawSelector(canvas);
            super.dispatchDraw(canvas);
        }
    }

    private void drawSelector(Canvas canvas) {
        if (mSelectorDrawable != null) {
            canvas.save();
            // The drawable's bounds start at 0,0, so this translation alone places it at the
            // selector offset, below the top padding.
            canvas.translate(mSelectorX, getPaddingTop());
            mSelectorDrawable.draw(canvas);
            canvas.restore();
        }
    }


    protected class AnimatorTarget {
        public float getSelectorOffset() {
            return mSelectorX;
        }

        public void setSelectorOffset(float offset) {
            mSelectorX = offset;
            invalidate();
        }
    }

    protected void onClickedTab(View v) {
        for (int i = 0; i < mTabViews.size(); ++i) {
            View view = mTabViews.get(i);
            if (v == view) {
                mSelectedTabIndex = i;
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }

        TabListener listener = mTabListener.get();
        if (listener != null) {
            listener.onTabSelected(this, mSelectedTabIndex, v);
        }
        // The listener runs before the slide starts, so at that moment mSelectorX still holds the
        // old position.
        animatorSelectorToTab(v);
    }

    private void animatorSelectorToTab(View view) {
        // Cancelling stops the old animator from writing mSelectorX alongside the new one.
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
            mAnimator = null;
        }
        // Given one value, the animator reads the current offset as its start; a selector at 0
        // moving to a tab at x=200 slides over 250 ms by default.
        mAnimator = ObjectAnimator.ofFloat(mAnimatorTarger, "selectorOffset", view.getX());
        mAnimator.setDuration(mAnimationDuration);
        mAnimator.start();
    }
}

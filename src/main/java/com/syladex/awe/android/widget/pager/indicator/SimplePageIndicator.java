package com.syladex.awe.android.widget.pager.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.syladex.awe.android.R;

import timber.log.Timber;

/**
 * Indicator whose views are inflated from a layout resource, or are plain Views when no resource
 * is set.
 */
public class SimplePageIndicator extends PageIndicator {

    private LayoutInflater mLayoutInflater;

    /**
     * The resource to be inflated and returned by {@link #newView(int)}.
     *
     * NOTE: a new instance of {@link View} is returned if not set.
     */
    private int mResource;

    public SimplePageIndicator(Context context) {
        this(context, null);
    }

    public SimplePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimplePageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The super constructor has already run, and newView() was not reached then because
        // populate() does nothing while detached. So the inflater is set before it is first
        // needed.
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mLayoutInflater = LayoutInflater.from(context);
        processAttributes(attrs);
    }

    /**
     * Process {@link R.styleable#SimplePageIndicator} attributes from the given AttributeSet.
     *
     * The styles processed are: {@link R.styleable#SimplePageIndicator_indicatorView},
     *
     * @param attrs The {@link android.util.AttributeSet attributes} to be processed.
     */
    private void processAttributes(AttributeSet attrs) {
        TypedArray typedAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.SimplePageIndicator);

        for (int i = 0, len = typedAttributes.getIndexCount(); i < len; i++) {
            int attr = typedAttributes.getIndex(i);

            if (attr == R.styleable.SimplePageIndicator_indicatorView) {
                // When the attribute holds no resource, the current mResource is kept. With the
                // default of 0, that keeps the plain-View fallback.
                setResource(typedAttributes.getResourceId(attr, mResource));
            }
        }

        typedAttributes.recycle();
    }

    /**
     * Set the layout resource to be inflated by {@link #newView(int)}.
     *
     * @param resource The layout resource to be inflated and returned by {@link #newView(int)}.
     */
    public void setResource(int resource) {
        Timber.v("[setResource] resource= %s", resource);
        // Does not repopulate. Indices already cached keep the views built from the old resource.
        // Only indices created later use the new one.
        mResource = resource;
    }

    /**
     * Inflate {@link #mResource} or returns a new instance of {@link View}.
     *
     * @return a newly inflated or created Java class of the {@link View} being implemented.
     */
    @Override
    public View newView(int itemIndex) {
        Timber.v("[newView] itemIndex= %s, mResource= %s", itemIndex, mResource);

        final View ret;
        if (mResource != 0) {
            // attachToRoot is false, so the view takes its layout params type from this parent but
            // is not added. populate() adds it with the shared indicator params.
            ret = mLayoutInflater.inflate(mResource, this, false);
        } else {
            ret = new View(getContext());
        }

        Timber.v("[newView] view= %s", ret);
        return ret;
    }
}

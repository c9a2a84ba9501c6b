/*
 * Shows the items of an AssetTypeUiModuleAdapter as pager pages, one page per adapter position.
 * For each page, instantiateItem builds a new GridSystemLayout set to the containing grid's column
 * count. instantiateView then asks the internal adapter for the view type, creates and binds a
 * view holder, and puts its UI module into that layout. The layout itself is returned as the
 * page's key object, which is what isViewFromObject and destroyItem rely on.
 */
package com.torlator.awe.gridtape.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.torlator.awe.gridtape.module.viewholders.UiModuleViewHolder;
import com.torlator.awe.ui.gridsystem.GridSystemLayout;

import timber.log.Timber;

/**
 * This handles creating the {@link GridSystemLayout} for the {@link AssetTypeUiModuleAdapter}
 * so that it can behave like a similar {@link BaseUiModuleAdapter}, just in dynamic
 * pagers.
 */
public class UiModulePagerAdapter extends PagerAdapter {
    private Context mContext;
    private AssetTypeUiModuleAdapter mInternalAdapter;
    private int mContainerNumberOfCols;

    public UiModulePagerAdapter(Context context, AssetTypeUiModuleAdapter internalAdapter, int containerNumberOfCols) {
        mContext = context;
        mInternalAdapter = internalAdapter;
        mContainerNumberOfCols = containerNumberOfCols;
    }

    @Override
    public int getCount() {
        // The page count follows the internal adapter's item count, so page positions map
        // one-to-one to its positions.
        return mInternalAdapter.getItemCount();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The identity check works because instantiateItem returns the added page view itself as
        // the key object.
        if (view == (View) o) {
            Timber.v("[isViewFromObject] returned true");
            return true;
        }
        else {
            Timber.v("[isViewFromObject] returned false");
            return false;
        }
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Timber.v("[instantiateItem] position: %s", position);

        GridSystemLayout layout = new GridSystemLayout(mContext);

        // Use the number of cols from the containing grid
        layout.setNumberOfColumns(mContainerNumberOfCols);

        View view = instantiateView(layout, position);
        layout.addView(view);
        container.addView(layout);
        return layout;
    }

    protected View instantiateView(ViewGroup container, int position) {
        // Mimic the recycler view logic
        int layoutViewType = mInternalAdapter.getItemViewType(position);
        // No view holder is recycled here: every page instantiation creates and binds a new one,
        // so binding runs again each time a page is rebuilt.
        UiModuleViewHolder viewHolder =
                mInternalAdapter.createViewHolder(container, layoutViewType);

        mInternalAdapter.bindViewHolder(viewHolder, position);

        return viewHolder.getUiModule();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Timber.v("[destroyItem] position: %s", position);
        // The object is the GridSystemLayout added in instantiateItem, so removing it also drops
        // the bound UI module inside it.
        container.removeView((View) object);
    }
}

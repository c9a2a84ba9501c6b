/*
 * Keeps the background and lock views of a module layout, looked up once by id, and resets them in
 * resetView.
 */
package com.torlator.awe.gridtape.module.viewholders;

import android.view.View;
import android.widget.ImageView;

import com.torlator.awe.R;
import com.torlator.awe.gridtape.module.impl.BaseUiModule;

public class CellMUiModuleViewHolder extends UiModuleViewHolder {

    public ImageView background;
    public ImageView lock;

    public CellMUiModuleViewHolder(BaseUiModule featuredModule) {
        super(featuredModule);
        background = (ImageView) featuredModule.findViewById(R.id.awe_featured_cellmbackground);
        lock = (ImageView) featuredModule.findViewById(R.id.awe_featured_cellmlock);
    }

    @Override
    public void resetView() {
        // The background stays visible with no image; only the lock is hidden.
        background.setImageDrawable(null);
        lock.setVisibility(View.GONE);
    }
}

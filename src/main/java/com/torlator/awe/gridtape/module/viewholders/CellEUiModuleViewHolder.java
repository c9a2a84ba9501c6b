/*
 * Keeps four child views of a module layout, found by id once when the holder is built, and blanks
 * them in resetView. The background loses its image, and the lock, title and subtitle are hidden,
 * with both texts set to null.
 */
package com.torlator.awe.gridtape.module.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlator.awe.R;
import com.torlator.awe.gridtape.module.impl.BaseUiModule;

public class CellEUiModuleViewHolder extends UiModuleViewHolder {

    public ImageView background;
    public ImageView lock;
    public TextView title;
    public TextView subtitle;

    /**
     * Each id must exist in the module's layout with a matching view type, or the lookup fails.
     */
    public CellEUiModuleViewHolder(BaseUiModule featuredModule) {
        super(featuredModule);
        background = (ImageView) featuredModule.findViewById(R.id.awe_featured_cellebackground);
        lock = (ImageView) featuredModule.findViewById(R.id.awe_featured_cellelock);
        title = (TextView) featuredModule.findViewById(R.id.awe_featured_celletitle);
        subtitle = (TextView) featuredModule.findViewById(R.id.awe_featured_cellesubtitle);
    }

    @Override
    public void resetView() {
        background.setImageDrawable(null);
        lock.setVisibility(View.GONE);
        title.setText(null);
        title.setVisibility(View.GONE);
        subtitle.setText(null);
        subtitle.setVisibility(View.GONE);
    }
}

/*
 * Caches five child views of a module layout, found once by id in the constructor, so callers set
 * content through the public fields. resetView clears both text and visibility on the three text
 * views, since hiding alone would keep the old text for the next time they are shown.
 */
package com.torlator.awe.gridtape.module.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlator.awe.R;
import com.torlator.awe.gridtape.module.impl.BaseUiModule;

public class CellDUiModuleViewHolder extends UiModuleViewHolder {

    public ImageView background;
    public ImageView lock;
    public TextView snipe;
    public TextView title;
    public TextView subtitle;

    public CellDUiModuleViewHolder(BaseUiModule featuredModule) {
        super(featuredModule);
        background = (ImageView) featuredModule.findViewById(R.id.awe_featured_celldbackground);
        lock = (ImageView) featuredModule.findViewById(R.id.awe_featured_celldlock);
        snipe = (TextView) featuredModule.findViewById(R.id.awe_featured_celldsnipe);
        title = (TextView) featuredModule.findViewById(R.id.awe_featured_celldtitle);
        subtitle = (TextView) featuredModule.findViewById(R.id.awe_featured_celldsubtitle);
    }

    @Override
    public void resetView() {
        // Removing the drawable leaves the background view showing with no image, while the lock
        // below is hidden but keeps whatever image it had.
        background.setImageDrawable(null);
        lock.setVisibility(View.GONE);
        snipe.setText(null);
        snipe.setVisibility(View.GONE);
        title.setText(null);
        title.setVisibility(View.GONE);
        subtitle.setText(null);
        subtitle.setVisibility(View.GONE);
    }
}

/*
 * Looks up five child views of a module layout by id once, in the constructor, and keeps them in
 * public fields. resetView works on the same references: it removes the background image and hides
 * the other four, first clearing the text of the three text views.
 */
package com.torlator.awe.gridtape.module.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlator.awe.R;
import com.torlator.awe.gridtape.module.impl.BaseUiModule;

public class CellBUiModuleViewHolder extends UiModuleViewHolder {

    public ImageView background;
    public ImageView lock;
    public TextView snipe;
    public TextView title;
    public TextView subtitle;

    public CellBUiModuleViewHolder(BaseUiModule featuredModule) {
        super(featuredModule);
        background = (ImageView) featuredModule.findViewById(R.id.awe_featured_cellbbackground);
        lock = (ImageView) featuredModule.findViewById(R.id.awe_featured_cellblock);
        snipe = (TextView) featuredModule.findViewById(R.id.awe_featured_cellbsnipe);
        title = (TextView) featuredModule.findViewById(R.id.awe_featured_cellbtitle);
        subtitle = (TextView) featuredModule.findViewById(R.id.awe_featured_cellbsubtitle);
    }

    @Override
    public void resetView() {
        // Only the image is removed here, and the background view keeps its visibility, while the
        // lock below is hidden but keeps its image.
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

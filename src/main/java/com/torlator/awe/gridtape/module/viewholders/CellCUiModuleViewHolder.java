/*
 * Binds eight child views of a module layout to public fields, looking each up once by id after
 * the base holder takes the module as its item view. resetView returns all of them to an empty
 * state through those fields, so a caller can refill only what it needs and leave the rest hidden.
 */
package com.torlator.awe.gridtape.module.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlator.awe.R;
import com.torlator.awe.gridtape.module.impl.BaseUiModule;

public class CellCUiModuleViewHolder extends UiModuleViewHolder {

    public ImageView background;
    public ImageView lock;
    public TextView snipe;
    public TextView title;
    public TextView subtitle;
    public LinearLayout ctaContainer;
    public TextView sponsoredBy;
    public ImageView ad;

    /**
     * Each id must exist in the module's layout with a view of the cast type; otherwise the field
     * is left null or the cast throws.
     */
    public CellCUiModuleViewHolder(BaseUiModule featuredModule) {
        super(featuredModule);
        background = (ImageView) featuredModule.findViewById(R.id.awe_featured_cellcbackground);
        lock = (ImageView) featuredModule.findViewById(R.id.awe_featured_cellclock);
        snipe = (TextView) featuredModule.findViewById(R.id.awe_featured_cellcsnipe);
        title = (TextView) featuredModule.findViewById(R.id.awe_featured_cellctitle);
        subtitle = (TextView) featuredModule.findViewById(R.id.awe_featured_cellcsubtitle);
        ctaContainer = (LinearLayout) featuredModule.findViewById(R.id.awe_featured_cellcfeaturedctacontainer);
        sponsoredBy = (TextView) featuredModule.findViewById(R.id.awe_featured_cellcsponsorby);
        ad = (ImageView) featuredModule.findViewById(R.id.awe_featured_cellcadimage);
    }

    @Override
    public void resetView() {
        background.setImageDrawable(null);
        lock.setVisibility(View.GONE);

        snipe.setText(null);
        snipe.setVisibility(View.GONE);

        title.setText(null);
        title.setVisibility(View.GONE);

        subtitle.setText(null);
        subtitle.setVisibility(View.GONE);

        ctaContainer.removeAllViews();
        ctaContainer.setVisibility(View.GONE);

        // Only visibility changes here, so the text already set on this view stays, and showing it
        // again shows that old text.
        sponsoredBy.setVisibility(View.GONE);

        ad.setImageDrawable(null);
        ad.setVisibility(View.GONE);
    }

}

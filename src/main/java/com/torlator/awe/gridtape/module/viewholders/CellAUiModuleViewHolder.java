/*
 * Holds typed references to the child views of one module layout and can blank them again. The
 * constructor passes the module to the base holder as its item view, then looks up each child once
 * by id. resetView later clears text, images and visibility through those same references.
 */
package com.torlator.awe.gridtape.module.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlator.awe.R;
import com.torlator.awe.gridtape.module.impl.BaseUiModule;

public class CellAUiModuleViewHolder extends UiModuleViewHolder {

    public ImageView background;
    public ImageView lock;
    public TextView snipe;
    public TextView title;
    public TextView subtitle;
    public TextView description;
    public LinearLayout ctaContainer;
    public TextView sponsoredBy;
    public ImageView ad;

    /**
     * The module's layout must hold every id below with a view of the cast type: a missing id
     * leaves that field null, and another view type makes the cast throw.
     */
    public CellAUiModuleViewHolder(BaseUiModule featuredModule) {
        super(featuredModule);
        background = (ImageView) featuredModule.findViewById(R.id.awe_featured_cellabackground);
        lock = (ImageView) featuredModule.findViewById(R.id.awe_featured_cellalock);
        snipe = (TextView) featuredModule.findViewById(R.id.awe_featured_cellasnipe);
        title = (TextView) featuredModule.findViewById(R.id.awe_featured_cellatitle);
        subtitle = (TextView) featuredModule.findViewById(R.id.awe_featured_cellasubtitle);
        description = (TextView) featuredModule.findViewById(R.id.awe_featured_celladescription);
        ctaContainer = (LinearLayout) featuredModule.findViewById(R.id.awe_featured_cellactacontainer);
        sponsoredBy = (TextView) featuredModule.findViewById(R.id.awe_featured_cellasponsorby);
        ad = (ImageView) featuredModule.findViewById(R.id.awe_featured_cellaadimage);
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

        description.setText(null);
        description.setVisibility(View.GONE);

        // Removes children added to the container earlier, so a second fill starts empty instead
        // of adding to the old ones.
        ctaContainer.removeAllViews();
        ctaContainer.setVisibility(View.GONE);

        sponsoredBy.setVisibility(View.GONE);

        ad.setImageDrawable(null);
        ad.setVisibility(View.GONE);
    }

}

/*
 * Caches the background and title views of a section break module layout, found once by id, and
 * restores both in resetView.
 */
package com.torlator.awe.gridtape.module.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlator.awe.R;
import com.torlator.awe.gridtape.module.impl.BaseUiModule;

public class SectionBreakUiModuleViewHolder extends UiModuleViewHolder {

    public ImageView background;
    public TextView title;

    public SectionBreakUiModuleViewHolder(BaseUiModule sectionBreakModule) {
        super(sectionBreakModule);
        background = (ImageView) sectionBreakModule.findViewById(R.id.awe_featured_sectionbreakbackground);
        title = (TextView) sectionBreakModule.findViewById(R.id.awe_featured_sectionbreaktitle);
    }

    @Override
    public void resetView() {
        // This sets the view's background, not an image drawable, to a transparent color resource;
        // the view itself stays visible.
        background.setBackgroundResource(R.color.transparent);

        title.setText(null);
        title.setVisibility(View.GONE);
    }
}

/*
 * Dropdown for picking a season of a show. Each constructor installs an array adapter whose rows
 * show the season number formatted through a string resource, and setSeasonList swaps in a new
 * list of seasons. A flag raised when the spinner is clicked and lowered when the window regains
 * focus lets callers ask whether the dropdown is open.
 */
package com.torlator.awe.ui.showdetails;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.torlator.awe.R;
import com.syladex.awe.atc.v5.legacy.model.asset.subitem.Season;
import com.google.common.collect.Lists;

import java.util.List;

public class SeasonSpinner extends Spinner {
    private Adapter mAdapter;
    private boolean mIsExpanded = false;

    public SeasonSpinner(Context context, int mode) {
        super(context, mode);
        init();
    }

    public SeasonSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeasonSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mAdapter = new Adapter(getContext());
        setAdapter(mAdapter);
    }

    @Override
    public boolean performClick() {
        mIsExpanded = true;
        return super.performClick();
    }

    // performClick opens the dropdown; once the window regains focus after that, the dropdown has been dismissed.
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mIsExpanded && hasFocus) {
            mIsExpanded = false;
        }
    }

    public boolean isExpanded() {
        return mIsExpanded;
    }

    public void setSeasonList(List<Season> seasons) {
        // Notification is switched off so that clear and addAll do not each refresh the spinner; a
        // single notifyDataSetChanged follows, and notification is switched back on so that later
        // single changes still refresh it.
        mAdapter.setNotifyOnChange(false);
        mAdapter.clear();
        mAdapter.addAll(seasons);
        mAdapter.notifyDataSetChanged();
        mAdapter.setNotifyOnChange(true);
    }

    public static class Adapter extends ArrayAdapter<Season> {

        public Adapter(Context context) {
            // A mutable list, so that clear() and addAll() can change the data.
            super(context, R.layout.awe_item_season_filter_spinner, 0, Lists.<Season>newArrayList());
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // With a text field id of 0, ArrayAdapter treats the whole row view as a TextView and
            // fills it with the item's toString; populateSeasonText then replaces that text with
            // the formatted season.
            View root = super.getView(position, convertView, parent);
            populateSeasonText(root, position, R.id.awe_showdetail_seasonspinnertext);
            return root;
        }

        @Override
        public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            // Dropdown rows are inflated anew on each call, ignoring convertView, and use a
            // separate layout and text view id from the closed spinner.
            View root = LayoutInflater.from(getContext()).inflate(R.layout.awe_item_season_filter_spinner_dropdown, parent, false);
            populateSeasonText(root, position, R.id.awe_showdetail_seasondropdownitemtext);
            return root;
        }

        protected void populateSeasonText(View root, int position, int itemId) {
            TextView seasonTextView = root.findViewById(itemId);
            seasonTextView.setText(getSelectedText(position));
        }

        public CharSequence getSelectedText(int position) {
            // position must lie within the current list, since getItem indexes into it; the same
            // text serves both the closed spinner and the dropdown rows.
            Season item = getItem(position);
            return String.format(getContext().getString(R.string.season_format), item.getNumber());
        }
    }
}

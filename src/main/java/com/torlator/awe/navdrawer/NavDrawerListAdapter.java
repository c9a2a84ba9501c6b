/*
 * Binds a list of drawer items to rows, showing each item's tinted icon and title and a count
 * badge on the watchlist row. The row whose title id matches the selected id is checked. The
 * selected id and watchlist count take effect when rows are next bound.
 */
package com.torlator.awe.navdrawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torlator.awe.R;
import com.syladex.awe.core.uic.utils.TintHelper;

import java.util.ArrayList;

public class NavDrawerListAdapter extends BaseAdapter {
  private Context mContext;
  private ArrayList<NavDrawerItem> mNavDrawerItems;
  private int mSelectedId;
  private int mWatchlistCount = 0;
  private TintHelper mTintHelper;

  public NavDrawerListAdapter(Context context, TintHelper tintHelper, ArrayList<NavDrawerItem> navDrawerItems){
    this.mContext = context;
    this.mTintHelper = tintHelper;
    this.mNavDrawerItems = navDrawerItems;
  }

  @Override
  public int getCount() {
    return mNavDrawerItems.size();
  }

  @Override
  public Object getItem(int position) {
    return mNavDrawerItems.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The row id is the position, so ids shift if the list is reordered.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Reuses the recycled row when one is given. Otherwise it inflates a new row without attaching
    // it, because the list view attaches rows itself.
    if(convertView == null) {
      convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.awe_item_nav_drawer_list, parent, false);
    }

    ImageView imgIcon = convertView.findViewById(R.id.awe_navigation_itemicon);
    TextView txtTitle = convertView.findViewById(R.id.awe_navigation_itemtitle);
    TextView txtCount = convertView.findViewById(R.id.awe_navigation_itemcount);

    String itemTitle = mContext.getString(mNavDrawerItems.get(position).getTitleId());
    // Tags the row view with its resolved title text.
    convertView.setTag(mContext.getString(mNavDrawerItems.get(position).getTitleId()));

    imgIcon.setImageDrawable(mTintHelper.getTintedDrawableFromResource(mNavDrawerItems.get(position).getIconId()));
    txtTitle.setText(itemTitle);

    // Hidden first so that a recycled watchlist row does not carry its badge onto another item.
    txtCount.setVisibility(View.GONE);
    if(mNavDrawerItems.get(position).getTitleId() == R.string.menu_watchlist) {
      // A count of zero or less hides the badge; a count of 3 shows "3".
      if(mWatchlistCount > 0) {
        txtCount.setVisibility(View.VISIBLE);
        txtCount.setText(String.valueOf(mWatchlistCount));
      } else {
        txtCount.setVisibility(View.GONE);
      }
    }

    // Selection is matched by title string id, not by position. The parent must be a ListView for
    // the cast to work.
    if(mSelectedId == mNavDrawerItems.get(position).getTitleId()) {
      ((ListView) parent).setItemChecked(position, true);
    }

    return convertView;
  }

  public void setSelectedId(int selectedId) {
    this.mSelectedId = selectedId;
  }

  public void setWatchListCount(int count) {
    mWatchlistCount = count;
  }
}

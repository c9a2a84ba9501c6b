/*
 * Sends the child item's own feedConfigUrl to its onClick callback when the view is clicked.
 */
package com.torlator.awe.feed

import android.view.View

internal class FeedPickerChildItemClickListener(val childItem: FeedPickerFragment.ChildItem) : View.OnClickListener {
    override fun onClick(v: View) {
        childItem.onClick(childItem.feedConfigUrl)
    }
}

/*
 * Handles a picked FeedConfigUrl for a FeedPickerFragment. If the fragment's preferences report a
 * base URL already set, the URL is passed to onSelectionConfirmed only after the user presses the
 * positive button of a dialog. Otherwise it is passed at once.
 */
package com.torlator.awe.feed

import android.content.DialogInterface
import android.support.v7.app.AlertDialog

import com.torlator.awe.R
import com.syladex.awe.atc.v5.legacy.model.debug.FeedConfigUrl

internal class FeedPickerFragmentUrlSelector(val fragment: FeedPickerFragment) : (FeedConfigUrl) -> Unit {
    override fun invoke(it: FeedConfigUrl) {
        if (fragment.preferences.isBaseUrlSet()) {
            AlertDialog.Builder(fragment.requireContext())
                    .setTitle(R.string.pick_feed_dialog_title)
                    .setMessage(R.string.pick_feed_dialog_message)
                    .setPositiveButton(R.string.pick_feed_dialog_positive,
                            object : DialogInterface.OnClickListener {
                                override fun onClick(di: DialogInterface?, i: Int) {
                                    fragment.onSelectionConfirmed(it.url)
                                }
                            })
                    .setNegativeButton(R.string.cancel, null)
                    .show()
        } else {
            fragment.onSelectionConfirmed(it.url)
        }
    }
}

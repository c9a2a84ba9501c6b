/*
 * Returns the FeedPickerViewModel that the given fragment's ViewModel provider holds, creating it
 * if needed.
 */
package com.torlator.awe.feed

import android.arch.lifecycle.ViewModel
import android.support.v4.app.Fragment

import com.torlator.utils.getViewModelProvider

internal class FeedPickerFragmentViewModelProvider(val fragment: Fragment) : () -> ViewModel {
    override fun invoke(): ViewModel =
            fragment.getViewModelProvider().get(FeedPickerViewModel::class.java)
}

/*
 * withTransaction begins a transaction, lets the block configure it, then commits it;
 * showIfStateNotSaved guards dialog display.
 */
package com.torlator.utils

import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction

fun FragmentManager.withTransaction(block: FragmentTransaction.() -> Unit) {
    beginTransaction().apply { block(this); commit() }
}

fun DialogFragment.showIfStateNotSaved(fragmentManager: FragmentManager, tag: String) =
    when {
        // Once state is saved, show would commit after onSaveInstanceState and throw, so the
        // dialog is silently skipped.
        fragmentManager.isStateSaved -> {
            // Do nothing
        }
        else -> {
            show(fragmentManager, tag)
        }
    }

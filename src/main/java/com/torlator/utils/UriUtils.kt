/*
 * Wraps a URI in an ACTION_VIEW intent so the system can open it.
 */
package com.torlator.utils

import android.content.Intent
import android.net.Uri

fun Uri.toIntent(): Intent {
    return Intent(Intent.ACTION_VIEW, this)
}

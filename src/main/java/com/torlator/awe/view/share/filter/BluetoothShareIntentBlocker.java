/*
 * Blocks share targets whose activity class name, not its package, contains "bluetooth" in any
 * letter case.
 */
package com.torlator.awe.view.share.filter;

import android.content.pm.ResolveInfo;

import java.util.Locale;

public class BluetoothShareIntentBlocker implements ShareIntentBlocker {
    @Override
    public boolean shouldBlock(ResolveInfo resolveInfo) {
        String packageName = resolveInfo.activityInfo.name;
        // Upper-casing with Locale.US keeps the match independent of the device locale.
        return packageName != null && packageName.toUpperCase(Locale.US).contains("BLUETOOTH");
    }
}

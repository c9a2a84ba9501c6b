package com.torlator.awe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.common.base.Preconditions;

/**
 * Entry from the schedule widget. It hands over to the app's launcher activity (StartActivity) with
 * the launcher's own intent, so a tap opens the app as its home screen icon does: a running app
 * comes to the front, otherwise it starts.
 */
public class LaunchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        Preconditions.checkNotNull(launchIntent, "The package has no launcher activity.");
        startActivity(launchIntent);
        finish();
    }
}

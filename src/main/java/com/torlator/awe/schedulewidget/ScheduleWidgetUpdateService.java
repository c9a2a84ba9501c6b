package com.torlator.awe.schedulewidget;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.annotation.Nullable;

import timber.log.Timber;

/**
 * Runs while at least one schedule widget exists (ScheduleWidgetProvider starts it in onEnabled
 * and stops it in onDisabled). It listens for clock, date and time zone changes and hands each to
 * ScheduleWidgetProvider, which rebuilds every widget for the new day or zone.
 */
public class ScheduleWidgetUpdateService extends Service {

    private final BroadcastReceiver mTimeChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.v("[onReceive] %s", intent.getAction());
            // The provider rebuilds every widget on its scheduled-update action, as on a clock change.
            Intent update = new Intent(context, ScheduleWidgetProvider.class);
            update.setAction(ScheduleWidgetProvider.ACTION_SCHEDULED_UPDATE);
            context.sendBroadcast(update);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        registerReceiver(mTimeChangedReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Restarted by the system after being killed, so the widgets keep following the clock.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mTimeChangedReceiver);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

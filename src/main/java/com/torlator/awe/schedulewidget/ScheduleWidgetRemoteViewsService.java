/*
 * Hands the widget host a ScheduleWidgetViewsFactory built from the application context and the
 * binding intent carrying the widget id.
 */
package com.torlator.awe.schedulewidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class ScheduleWidgetRemoteViewsService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new ScheduleWidgetViewsFactory(getApplicationContext(), intent);
    }
}

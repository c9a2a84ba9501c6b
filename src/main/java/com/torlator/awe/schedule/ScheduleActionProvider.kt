/*
 * Menu action view showing the short name of the schedule's configured time zone; the
 * configuration comes from the IoC container when the provider is built.
 */
package com.torlator.awe.schedule

import android.content.Context
import android.support.v4.view.ActionProvider
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import com.torlator.awe.R
import com.syladex.awe.core.ioc.IocContainerManager

class ScheduleActionProvider(context: Context) : ActionProvider(context) {
    private val configuration: ScheduleConfiguration = IocContainerManager.getInstance().iocContainer[ScheduleConfiguration::class.java]

    /**
     * Not supported; only the [MenuItem] overload creates the action view.
     */
    override fun onCreateActionView(): Nothing {
        throw UnsupportedOperationException("min SDK should > 17")
    }

    override fun onCreateActionView(forItem: MenuItem): View {
        // The name is resolved for the current instant, so it follows daylight saving (US Eastern
        // gives EST in winter, EDT in summer); the same text also becomes the item's title.
        val text = configuration.timeZone.getShortName(System.currentTimeMillis())
        forItem.title = text
        val view = LayoutInflater.from(context).inflate(R.layout.awe_ap_time_zone, null, false) as TextView
        view.text = text
        return view
    }
}

/*
 * Caches the text and reminder-icon views of one schedule row, so a RecyclerView adapter can bind
 * each item without repeated lookups.
 */
package com.torlator.awe.schedule

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.torlator.awe.R

class ScheduleItemHolder(itemView: View): RecyclerView.ViewHolder(itemView){
    /**
     * Each lookup runs once, at construction, and the row layout must contain all six ids, or
     * construction fails on a null view.
     */
    val showTitle: TextView = itemView.findViewById(R.id.awe_schedule_itemtitle)
    val title: TextView = itemView.findViewById(R.id.awe_schedule_itemsubtitle)
    val rating: TextView = itemView.findViewById(R.id.awe_schedule_itemrating)
    val description: TextView = itemView.findViewById(R.id.awe_schedule_itemdescription)
    val airTime: TextView = itemView.findViewById(R.id.awe_schedule_itemairtime)
    val addReminderButton: ImageView = itemView.findViewById(R.id.awe_schedule_itemaddreminder)
}

/*
 * Caches the views of one schedule row, looking each up once when the row layout is inflated so
 * that binding does not search the view tree every time. The schedule fragment's adapter fills the
 * air time, titles, rating and description. It also shows or hides them along with the reminder
 * and expand buttons, depending on each row's expanded state.
 */
package com.torlator.awe.ui.linear

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.torlator.awe.R

internal class LinearScheduleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val episodeTitle: TextView = itemView.findViewById(R.id.awe_linear_schedule_episode_title)
    val showTitle: TextView = itemView.findViewById(R.id.awe_linear_schedule_show_title)
    val rating: TextView = itemView.findViewById(R.id.awe_linear_schedule_tv_rating)
    val description: TextView = itemView.findViewById(R.id.awe_linear_schedule_description)
    val airTime: TextView = itemView.findViewById(R.id.awe_linear_schedule_air_time)
    val addReminderButton: ImageView = itemView.findViewById(R.id.awe_linear_schedule_add_reminder)
    val expandButton: ImageView = itemView.findViewById(R.id.awe_linear_schedule_expand)
}

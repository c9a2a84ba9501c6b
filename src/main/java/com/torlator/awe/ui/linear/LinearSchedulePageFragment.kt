/*
 * Shows one day of the linear schedule as an expandable list, choosing the day by an index passed
 * in the fragment arguments. The fragment gets the activity-scoped LinearScheduleViewModel and
 * observes its uiModel. On each update it wraps that day's assets in fresh LinearScheduleItemInfo
 * rows and swaps them into the adapter. Tapping a row flips its isExpanded flag, rotates the arrow
 * and rebinds the row, so the show title, rating, description and reminder button appear or hide.
 * On today's page, the first update also expands the programme airing now and scrolls to it,
 * guarded by a flag in the shared view model.
 */
package com.torlator.awe.ui.linear

import org.joda.time.format.DateTimeFormat
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torlator.awe.R
import com.torlator.awe.navigation.action.AddReminderNavigationAction
import com.torlator.awe.navigation.action.ReminderInfo
import com.torlator.awe.schedule.ScheduleConfiguration
import com.torlator.base.CoreFragment
import com.torlator.utils.RecyclerListAdapter
import com.torlator.utils.getEpochSeconds
import com.torlator.utils.getViewModelProvider
import com.torlator.utils.makeGone
import com.torlator.utils.makeVisibleIf
import com.torlator.utils.setTextOrGone
import com.torlator.utils.setTintedResource
import com.syladex.awe.core.ioc.IocContainerManager
import com.syladex.awe.core.navigation.NavigationAgent
import com.syladex.awe.core.uic.utils.TintHelper
import org.joda.time.DateTime
import org.joda.time.LocalDate
import timber.log.Timber

/**
 * Formats air times as hour, minutes and an AM/PM marker, for example 9:05 PM.
 */
private val formatter = DateTimeFormat.forPattern("h:mm a")

class LinearSchedulePageFragment : CoreFragment() {
    // Position of this page's day in LinearScheduleUiModel.items, read from the arguments in
    // onCreate.
    private var index: Int = 0
    private lateinit var emptyView: TextView
    private lateinit var scheduleList: RecyclerView
    private lateinit var viewModel: LinearScheduleViewModel

    // Each of these dependencies is resolved from the IoC container on first access rather than
    // when the fragment is constructed.
    internal val tintHelper: TintHelper by lazy {
        IocContainerManager.getInstance().iocContainer.get(TintHelper::class.java)
    }

    internal val scheduleConfiguration: ScheduleConfiguration by lazy {
        IocContainerManager.getInstance().iocContainer.get(ScheduleConfiguration::class.java)
    }

    internal val navigationAgent: NavigationAgent by lazy {
        IocContainerManager.getInstance().iocContainer.get(NavigationAgent::class.java)
    }

    // Rows are LinearScheduleItemInfo, so the expanded state lives with the item across rebinds;
    // the lambda gives the base adapter each row's start time in epoch seconds.
    private val adapter = object : RecyclerListAdapter<LinearScheduleItemInfo, LinearScheduleViewHolder>(
            { it.data.epochStartTimeSec }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinearScheduleViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.linear_schedule_page_item, parent, false)
            return LinearScheduleViewHolder(view)
        }

        // Everything is reapplied from the row's info on each bind, so any notifyItemChanged
        // brings back the correct expanded or collapsed layout.
        override fun onBindViewHolder(holder: LinearScheduleViewHolder, position: Int) {
            val info = list[position]
            val item = info.data
            // The start time is in epoch seconds, so it is multiplied by 1000 to give Joda
            // milliseconds, and it is shown in the schedule's time zone rather than the device's.
            val time = DateTime(item.epochStartTimeSec * 1000, scheduleConfiguration.timeZone)
            holder.airTime.setTextOrGone(formatter.print(time))
            holder.episodeTitle.setTextOrGone(item.episodeTitle)
            // Each optional field is hidden when blank; otherwise it shows only while the row is
            // expanded.
            holder.showTitle?.run {
                if (item.showTitle.isNullOrBlank()) {
                    makeGone()
                } else {
                    text = item.showTitle
                    makeVisibleIf { info.isExpanded }
                }
            }
            holder.rating?.run {
                if (item.rating.isNullOrBlank()) {
                    makeGone()
                } else {
                    text = item.rating
                    makeVisibleIf { info.isExpanded }
                }
            }
            holder.description?.run {
                if (item.description.isNullOrBlank()) {
                    makeGone()
                } else {
                    text = item.description
                    makeVisibleIf { info.isExpanded }
                }
            }
            holder.addReminderButton.run {
                setTintedResource(tintHelper, R.drawable.ic_reminder_normal)
                makeVisibleIf { info.isExpanded }
                setOnClickListener {
                    // The reminder covers the asset's start and end seconds and carries its
                    // episode title.
                    navigationAgent.navigate(AddReminderNavigationAction(requireContext(), item.run {
                        ReminderInfo(
                                epochStartTimeSec,
                                epochEndTimeSec,
                                episodeTitle
                        )
                    }))
                }
            }
            holder.expandButton.run {
                setTintedResource(tintHelper, R.drawable.ic_arrow_down)
                // The arrow points up (180°) when expanded, which matches the end state of the tap
                // animation.
                rotation = if (info.isExpanded) 180f else 0f
            }
            // The flag flips first, so both the animation target and the later rebind see the new
            // state; the rebind waits until the 100 ms rotation ends.
            holder.itemView.setOnClickListener {
                info.isExpanded = !info.isExpanded
                holder.expandButton.animate()
                        .setDuration(100)
                        .rotation(if (info.isExpanded) 180f else 0f)
                        .withEndAction {
                            // Uses the position captured at bind time to rebind this row and apply
                            // the new field visibility.
                            notifyItemChanged(position)
                        }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, the page falls back to the first day.
        index = arguments?.getInt(ARG_INDEX) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.awe_frag_linear_schedule_page, container, false)
        emptyView = view.findViewById(R.id.awe_linear_empty_view)
        scheduleList = view.findViewById(R.id.awe_linear_schedule_list)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity: FragmentActivity = requireActivity()
        scheduleList.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@LinearSchedulePageFragment.adapter
        }
        // Scoped to the activity, so all pages share one view model, one fetch and one scroll
        // flag.
        viewModel = activity.getViewModelProvider()[LinearScheduleViewModel::class.java]
        viewModel.uiModel.observe(this, Observer {
            // Relies on the observed model never being null.
            newModel -> onUiModelUpdate(newModel!!)
        })
    }

    private fun onUiModelUpdate(uiModel: LinearScheduleUiModel) {
        // New info objects are built on every update, so every row starts out collapsed.
        val schedule = uiModel.items[index] as LinearDaySchedule
        val list = schedule.assets.map { LinearScheduleItemInfo(it) }
        adapter.swapItems(list)
        // Exactly one of the empty text and the list is visible.
        emptyView.makeVisibleIf { list.isEmpty() }
        scheduleList.makeVisibleIf { list.isNotEmpty() }
        scrollToCurrentTimeIfNeeded(schedule.localDate, list)
    }

    // Expands and scrolls to the item airing now, only once and only on today's page.
    private fun scrollToCurrentTimeIfNeeded(localDate: LocalDate, list: List<LinearScheduleItemInfo>) {
        val time = DateTime.now(scheduleConfiguration.timeZone)
        if (!viewModel.scrollState.isCurrentTimeScrolled &&
                time.toLocalDate() == localDate) {
            // The flag is set before searching, so a day with nothing airing now still never
            // retries.
            viewModel.scrollState.isCurrentTimeScrolled = true
            val now = time.getEpochSeconds()
            // The last match wins: at 20:00, a show ending at 20:00 and one starting at 20:00 both
            // pass the inclusive bounds, and the later one, which sorts after, is chosen.
            val position = list.indexOfLast {
                it.data.epochStartTimeSec <= now &&
                        it.data.epochEndTimeSec >= now
            }
            if (position != -1) {
                Timber.d("scroll to current time with index $position")
                // The row is expanded and the adapter notified before scrolling, so the row
                // appears open.
                list[position].isExpanded = true
                adapter.notifyItemChanged(position)
                scheduleList.scrollToPosition(position)
            }
        }
    }

    companion object {
        private const val ARG_INDEX = "INDEX"
        /**
         * Passes the day index through the arguments so that it is restored along with the
         * fragment.
         */
        @JvmStatic
        fun newInstance(index: Int) =
                LinearSchedulePageFragment().apply {
                    arguments = Bundle().apply {
                        putInt(ARG_INDEX, index)
                    }
                }
    }
}

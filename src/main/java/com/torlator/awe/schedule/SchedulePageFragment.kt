/*
 * Shows one day of a schedule as a scrolling list, picking the day by the ARG_INDEX argument.
 * onCreate reads that index and pulls configuration, navigation, tint and gating objects from the
 * IoC container; the adapter reads these later, so they must be set first. onCreateView wires the
 * list and empty views, and onActivityCreated then observes the view model obtained through the
 * activity. Each Schedule model swaps that day's items into the adapter and switches between the
 * empty view and the list. It also scrolls once to the current time. Tapping an item's reminder
 * button navigates to an add-reminder action built from that item.
 */
package com.torlator.awe.schedule

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torlator.awe.R
import com.torlator.awe.navigation.action.AddReminderNavigationAction
import com.torlator.awe.navigation.action.ReminderInfo
import com.torlator.base.CoreFragment
import com.torlator.utils.RecyclerListAdapter
import com.torlator.utils.getEpochSeconds
import com.torlator.utils.getViewModelProvider
import com.torlator.utils.makeGone
import com.torlator.utils.makeVisible
import com.torlator.utils.setTextOrGone
import com.torlator.utils.setTintedResource
import com.syladex.awe.atc.v5.legacy.model.schedule.ScheduleItem
import com.syladex.awe.core.gating.GatingConfig
import com.syladex.awe.core.ioc.IocContainerManager
import com.syladex.awe.core.navigation.NavigationAgent
import com.syladex.awe.core.uic.utils.TintHelper
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SchedulePageFragment : CoreFragment() {

    private lateinit var configuration: ScheduleConfiguration

    private lateinit var navigationAgent: NavigationAgent

    private lateinit var tintHelper: TintHelper

    private lateinit var gatingConfig: GatingConfig

    private lateinit var viewModel: ScheduleViewModel

    private lateinit var recyclerView: RecyclerView

    private lateinit var emptyView: View

    private var index: Int = 0

    /**
     * The lambda passed to RecyclerListAdapter selects each item's airTime; rows are read from the
     * adapter's list.
     */
    private val adapter = object : RecyclerListAdapter<ScheduleItem, ScheduleItemHolder>({ it.airTime }) {

        // Prints times like "9:05 PM"; Joda formatters are immutable, so one instance serves every
        // bind.
        private val formatter = DateTimeFormat.forPattern("h:mm a")

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleItemHolder {
            return layoutInflater.inflate(R.layout.awe_item_schedule, parent, false)
                    .let { ScheduleItemHolder(it) }
                    .also {
                        // Gating is checked only when a holder is created, so holders that already
                        // exist keep their button state until they are recreated.
                        if (gatingConfig.isGatingEnabled) {
                            makeGone(it.addReminderButton)
                        } else {
                            it.addReminderButton.setTintedResource(tintHelper, R.drawable.ic_reminder_normal)
                            makeVisible(it.addReminderButton)
                        }
                    }
        }

        override fun onBindViewHolder(holder: ScheduleItemHolder, position: Int) {
            val scheduleItem = list[position]

            holder.run {
                showTitle.setTextOrGone(scheduleItem.showTitle)
                title.setTextOrGone(scheduleItem.title)
                description.setTextOrGone(scheduleItem.description)
                rating.setTextOrGone(scheduleItem.rating)
                // Air time is shown in the configured time zone, not the device zone.
                airTime.setTextOrGone(formatter.print(scheduleItem.airDateTime(configuration.timeZone)))

                // The listener is replaced on every bind so a recycled holder always captures the
                // item it currently shows.
                addReminderButton.setOnClickListener {
                    navigationAgent.navigate(AddReminderNavigationAction(
                            requireContext(),
                            scheduleItem.toReminderData()
                    ))
                }
            }
        }

        // easternSeconds becomes milliseconds and the end is start plus durationMs. For example,
        // 1000 seconds and 1,800,000 ms give start 1000 s and end 2800 s. The zone passed to
        // DateTime does not change the millis value.
        fun ScheduleItem.toReminderData(): ReminderInfo {
            return DateTimeZone.forID("America/New_York").let { timeZone ->
                DateTime(this.airTime.easternSeconds * 1000L, timeZone).millis.let { startTime ->
                    ReminderInfo(
                            epochStartTimeSec = startTime.toSeconds(),
                            epochEndTimeSec = (startTime + this.durationMs).toSeconds(),
                            title = this.showTitle)
                }
            }
        }

        // Truncates toward zero, so 1999 ms becomes 1 s.
        private fun Long.toSeconds(): Long = TimeUnit.MILLISECONDS.toSeconds(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a missing arguments bundle throws; a bundle without the key yields 0 from getInt.
        index = arguments?.getInt(ARG_INDEX)
            ?: throw IllegalArgumentException("No arguments supplied, please supply argument with key 'ARG_INDEX")

        val container = IocContainerManager.getInstance().iocContainer
        configuration = container[ScheduleConfiguration::class.java]
        navigationAgent = container[NavigationAgent::class.java]
        tintHelper = container[TintHelper::class.java]
        gatingConfig = container[GatingConfig::class.java]
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model comes through the activity, so its scrollState persists beyond this
        // fragment's own view.
        viewModel = requireActivity().getViewModelProvider()[ScheduleViewModel::class.java]
        // A null emission throws on the !!; the fragment is the lifecycle owner, so updates stop
        // after it is destroyed.
        viewModel.scheduleData.observe(this, Observer { onUiModelChanged(it!!) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.awe_schedule_list, container, false).apply {
            emptyView = findViewById(R.id.awe_schedule_empty)
            recyclerView = findViewById<RecyclerView>(R.id.awe_schedule_list).apply {
                this.adapter = this@SchedulePageFragment.adapter
                layoutManager = LinearLayoutManager(this@SchedulePageFragment.context)
            }
        }
    }

    private fun onUiModelChanged(uiModel: ScheduleUiModel) {
        when (uiModel) {
            is ScheduleUiModel.Schedule -> {
                // index must be a valid position in uiModel.items, or this throws
                // IndexOutOfBoundsException.
                val daySchedule = uiModel.items[index]
                val items = daySchedule.items
                adapter.swapItems(items)
                if (items.isEmpty()) {
                    makeVisible(emptyView)
                    makeGone(recyclerView)
                } else {
                    makeGone(emptyView)
                    makeVisible(recyclerView)
                    scrollToCurrentTimeIfNeeded(daySchedule)
                }
            }
            else -> {}
        }
    }

    private fun scrollToCurrentTimeIfNeeded(daySchedule: DaySchedule) {
        val currentTime = DateTime.now(configuration.timeZone)

        //check if call is for the current date and if it has not been scrolled to already
        if (!viewModel.scrollState.isCurrentTimeScrolled && currentTime.toLocalDate() == daySchedule.localDate) {
            // The flag is set before searching, so even when no item qualifies, no later update
            // retries the scroll.
            viewModel.scrollState.isCurrentTimeScrolled = true

            //iterate from the end of the list backwards and select the first item that airs at or before the current time
            var indexToScroll = -1
            // Starting the iterator at size places it after the last item; after previous(),
            // nextIndex() is that item's position. With items at 8:00, 9:00 and 10:00 and now
            // 9:30, 10:00 is skipped and index 1 is chosen.
            val iterator = daySchedule.items.listIterator(daySchedule.items.size)
            while (iterator.hasPrevious()) {
                val scheduleItem = iterator.previous()
                val epochSeconds = scheduleItem.airTime.easternSeconds
                if (epochSeconds <= getEpochSeconds(currentTime)) {
                    indexToScroll = iterator.nextIndex()
                    break
                }
            }

            // Stays -1 when every item airs after the current time, leaving the list at its top.
            if (indexToScroll != -1) {
                Timber.d("scroll to current time with index $indexToScroll")
                recyclerView.scrollToPosition(indexToScroll)
            }
        }
    }

    companion object {
        /**
         * Key under which onCreate reads the day position.
         */
        const val ARG_INDEX = "ARG_INDEX"
    }
}

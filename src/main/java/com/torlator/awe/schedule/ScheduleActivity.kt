/*
 * Shows the schedule as one ViewPager page per day, with a date tab for each page, driven by the
 * ScheduleViewModel's scheduleData LiveData. Each emitted ScheduleUiModel goes through
 * onUiModelChanged, which hides every view and then reveals the loading spinner, the error message
 * with a retry button that calls viewModel.load(), or the tabs and pager with a fresh
 * SchedulePageAdapter. Installing an adapter fires the pager's adapter-change listener, which
 * gives each tab a TextView holding its formatted date. After the first schedule arrives, the
 * pager jumps once to today's page, tracked by the view model's scroll state.
 */
package com.torlator.awe.schedule

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.view.Menu
import android.view.View
import android.widget.TextView

import com.torlator.awe.AweActivityWithNavDrawer
import com.torlator.awe.R
import com.torlator.awe.navdrawer.NavDrawerActivityConfig
import com.torlator.utils.MainThreadList
import com.torlator.utils.getViewModelProvider
import com.torlator.utils.iterator
import com.torlator.utils.makeGone
import com.torlator.utils.makeVisible
import com.syladex.awe.core.ioc.IocContainerManager
import com.syladex.awe.core.ui.InlineFeedbackLayout

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

import timber.log.Timber

class ScheduleActivity : AweActivityWithNavDrawer() {
    private lateinit var configuration: ScheduleConfiguration
    private lateinit var viewModel: ScheduleViewModel
    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout
    private lateinit var inlineFeedbackLayout: InlineFeedbackLayout
    private lateinit var tabTitleFormatter: DateTimeFormatter

    companion object {
        @JvmStatic
        fun newIntent(context: Context) = Intent(context, ScheduleActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateToolbarTitle(R.string.menu_schedule, false)
        configuration = IocContainerManager.getInstance().iocContainer.get(ScheduleConfiguration::class.java)
        tabTitleFormatter = DateTimeFormat.forPattern(getString(R.string.schedule_date_format))
        viewModel = getViewModelProvider().get(ScheduleViewModel::class.java)
        // The observer unwraps with !!, so a null value posted to scheduleData throws here.
        viewModel.scheduleData.observe(this, Observer { model -> onUiModelChanged(model!!)})

        viewPager = findViewById(R.id.awe_schedule_viewpager)
        tabLayout = findViewById(R.id.awe_schedule_pageindicator)
        tabLayout.setupWithViewPager(viewPager)
        // Registered after setupWithViewPager, so TabLayout's own adapter listener has already
        // rebuilt the tabs from the page titles before this one restyles them.
        viewPager.addOnAdapterChangeListener { _, _, newAdapter ->
            if (newAdapter != null) {
                for (tab in tabLayout) {
                    // Tabs that already hold a TextView are reused; the others get the inflated
                    // date layout, which the cast below depends on.
                    if (tab.customView !is TextView) {
                        tab.customView = layoutInflater.inflate(R.layout.awe_tab_schedule_date, tabLayout, false)
                    }
                    (tab.customView as TextView).text = tab.text

                }
            }
        }

        inlineFeedbackLayout = findViewById(R.id.awe_schedule_inline_feedback)
        // The retry button shown in the error state reloads through the view model.
        inlineFeedbackLayout.onButtonClickListener = View.OnClickListener { viewModel.load() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_global, menu)
        inflater.inflate(R.menu.menu_schedule, menu)
        super.onCreateOptionsMenu(menu)
        return true
    }

    private fun onUiModelChanged(uiModel: ScheduleUiModel) {
        // Every update starts with all three views hidden, so a model that matches no branch
        // leaves the screen blank.
        arrayOf(tabLayout, viewPager, inlineFeedbackLayout).forEach { it.makeGone() }
        when {
            uiModel == ScheduleUiModel.LOADING -> {
                inlineFeedbackLayout.makeVisible()
                inlineFeedbackLayout.showProgress()
            }
            uiModel == ScheduleUiModel.ERROR -> {
                inlineFeedbackLayout.makeVisible()
                inlineFeedbackLayout.showMessage(R.string.schedulewidget_error, true)
                inlineFeedbackLayout.showButton(true)
            }
            uiModel is ScheduleUiModel.Schedule -> {
                tabLayout.makeVisible()
                viewPager.makeVisible()
                // A new adapter is built for every Schedule emission, which also triggers the
                // tab-restyling listener again.
                viewPager.adapter = SchedulePageAdapter(uiModel.items)
                scrollToCurrentDateIfNeeded(uiModel)
            }
        }
    }

    private fun scrollToCurrentDateIfNeeded(schedule: ScheduleUiModel.Schedule) {
        // The flag lives in the view model, so later emissions do not pull the pager back to
        // today. It is set before the lookup, so a schedule that lacks today never gets another
        // try.
        if (viewModel.scrollState.isCurrentDateScrolled.not()) {
            viewModel.scrollState.isCurrentDateScrolled = true
            // Today is taken in the configured zone, not the device's. At 02:00 UTC on March 5
            // with a US Eastern zone it is still March 4, so the March 4 page is chosen.
            val currentDate = DateTime.now(configuration.timeZone).toLocalDate()
            val index = schedule.items.indexOfFirst { it.localDate == currentDate }
            if (index != -1) {
                Timber.d("scroll to current date with index $index")
                viewPager.currentItem = index
            }
        }
    }

    inner class SchedulePageAdapter(newList: List<DaySchedule>)
        : FragmentStatePagerAdapter(supportFragmentManager) {
        private val list = MainThreadList(newList)

        override fun getItem(position: Int): Fragment {
            val args = Bundle()
            // Fragments receive only their page position under ARG_INDEX, not the day's data.
            args.putInt("ARG_INDEX", position)
            return SchedulePageFragment().apply {
                arguments = args
            }
        }

        override fun getCount(): Int = list.size

        override fun getPageTitle(position: Int): CharSequence {
            // Titles use the R.string.schedule_date_format pattern, and the listener above copies
            // them into the tab views.
            return tabTitleFormatter.print(list[position].localDate)
        }
    }

    override fun getNavDrawerConfiguration() = NavDrawerActivityConfig().apply {
        actionMenuItemsToHideWhenDrawerOpen = getResourceIdsArrayFromXmlArray(R.array.menu_items_to_hide_schedule)
        mainLayout = R.layout.awe_activity_schedule
        navigationContainerId = R.id.awe_navigation_drawerlayout
        selectedId = R.string.menu_schedule
    }

    override fun getPageId(): String = "SCHEDULE"
}

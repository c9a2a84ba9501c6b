/*
 * Plays a live linear stream above a pager of day schedules. On start, an RxJava interval ticks at
 * once and then every RETRY_INTERVAL seconds. While shouldRetry is true, each tick releases the
 * player and restarts it with the url from linearUrl. initializePlayer clears shouldRetry when it
 * gets a non-blank url, and the player listener sets it again on error or end of stream, so the
 * interval resumes its attempts. Schedule data arrives through the view model's LiveData, rebuilds
 * the pager adapter on each emission and scrolls to today at most once per view model. onStop
 * releases the player, disposes the interval and re-arms shouldRetry.
 */
package com.torlator.awe.ui.linear

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.PagerTabStrip
import android.support.v4.view.ViewPager
import android.view.Menu
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.torlator.awe.HomeActivity
import com.torlator.awe.R
import com.torlator.awe.cast.helper.CastContextHelper
import com.torlator.awe.navdrawer.NavDrawerActivityConfig
import com.torlator.awe.navigation.action.LinearNavigationAction
import com.torlator.awe.schedule.ScheduleConfiguration
import com.torlator.awe.video.player.exo.player.listener.ExoPlayerListener
import com.torlator.awe.video.player.exo.player.listener.PlayerState
import com.torlator.awe.video.player.exo.player.view.CustomExoPlayerView
import com.torlator.utils.MainThreadList
import com.torlator.utils.getViewModelProvider
import com.torlator.utils.makeGone
import com.torlator.utils.makeInvisible
import com.torlator.utils.makeVisible
import com.torlator.utils.makeVisibleIf
import com.torlator.utils.observeOnMainScheduler
import com.syladex.awe.atc.v5.legacy.model.bos.linear.LinearBosConfigV1
import com.syladex.awe.core.ioc.IocContainerManager
import com.syladex.awe.core.navigation.NavigationAgent
import com.syladex.awe.core.options.dev.DevOptions
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.text.Cue
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import timber.log.Timber
import java.util.concurrent.TimeUnit

class LinearActivity : HomeActivity() {

    private lateinit var tabTitleFormatter: DateTimeFormatter
    private val linearScheduleUiModel: LinearScheduleViewModel by lazy { getViewModelProvider(this).get(LinearScheduleViewModel::class.java) }
    /**
     * Nullable; when it is absent and no override is set, linearUrl yields an empty string, which
     * initializePlayer treats as not live.
     */
    private val linearBosConfigV1: LinearBosConfigV1? by lazy { IocContainerManager.getInstance().iocContainer.get(LinearBosConfigV1::class.java) }
    private val scheduleConfiguration: ScheduleConfiguration by lazy { IocContainerManager.getInstance().iocContainer.get(ScheduleConfiguration::class.java) }
    private val navigationAgent: NavigationAgent by lazy { IocContainerManager.getInstance().iocContainer.get(NavigationAgent::class.java) }
    private val castContextHelper: CastContextHelper by lazy { IocContainerManager.getInstance().iocContainer.get(CastContextHelper::class.java) }
    private val devOptions: DevOptions by lazy { IocContainerManager.getInstance().iocContainer.get(DevOptions::class.java) }

    /**
     * Holds the interval subscription created in onStart so onStop can dispose it.
     */
    private var retryDisposable: Disposable? = null
    /**
     * Gate read by the interval's filter before each attempt; false once a url is handed to the
     * player, true again after an error, end of stream, a blank url or onStop.
     */
    private var shouldRetry = true

    private lateinit var errorPlaceHolder: ImageView
    private lateinit var linearStatus: TextView
    private lateinit var schedulePager: ViewPager
    private lateinit var scheduleTabs: PagerTabStrip
    private lateinit var emptySchedule: TextView
    private lateinit var exoPlayer: CustomExoPlayerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        updateToolbarTitle(R.string.menu_linear, false)
        tabTitleFormatter = DateTimeFormat.forPattern(getString(R.string.schedule_date_format))
        errorPlaceHolder = findViewById(R.id.awe_linear_error_placeholder)
        linearStatus = findViewById(R.id.awe_linear_status)
        schedulePager = findViewById(R.id.awe_linear_schedule_pager)
        exoPlayer = findViewById(R.id.awe_linear_player)
        scheduleTabs = findViewById(R.id.awe_linear_schedule_tabs)
        emptySchedule = findViewById(R.id.awe_linear_schedule_empty)

        // Keeps up to three day pages on each side of the current one alive instead of recreating
        // them while swiping.
        schedulePager.offscreenPageLimit = 3

        // With a cast session connected or connecting, a dialog is shown and the local player
        // keeps running; otherwise the player is released before navigating to the full linear
        // screen.
        exoPlayer.setOnClickListener {
            if (castContextHelper.isCastConnectedOrConnecting) {
                showContinueVideoWithoutCastDialog()
            } else {
                // Stop the player before navigating away
                exoPlayer.release()
                navigationAgent.navigate(LinearNavigationAction(this, false, false))
            }
        }

        // The non-null assertion throws if the LiveData ever emits null.
        linearScheduleUiModel.uiModel.observe(this, Observer { onUiModelChange(it!!) })
    }

    override fun onStart() {
        super.onStart()
        // Initial delay is zero, so the first playback attempt starts as soon as the activity is
        // visible.
        retryDisposable = retryPlayback()
    }

    override fun onStop() {
        super.onStop()
        // Re-armed so the first tick after the next onStart restarts playback even if the stream
        // was playing when stopped.
        shouldRetry = true
        exoPlayer.release()
        retryDisposable?.dispose()
    }

    override fun getNavDrawerConfiguration(): NavDrawerActivityConfig {
        val config = NavDrawerActivityConfig()
        config.actionMenuItemsToHideWhenDrawerOpen = getResourceIdsArrayFromXmlArray(R.array.menu_items_to_hide_linear)
        config.mainLayout = R.layout.awe_activity_linear
        config.navigationContainerId = R.id.awe_navigation_drawerlayout
        config.selectedId = R.string.menu_linear

        return config
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_linear_schedule, menu)
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun getScreenSelectedId() = R.string.menu_linear

    /**
     * Retry live playback every 60 seconds unless disabled by [shouldRetry].
     */
    private fun retryPlayback(): Disposable {
        // Example: a tick at 0 s starts playback and clears shouldRetry, so the ticks at 60 s and
        // 120 s are filtered out; if an error at 90 s sets it again, the tick at 120 s retries.
        return Observable.interval(0, RETRY_INTERVAL, TimeUnit.SECONDS)
                .filter { shouldRetry }
                .observeOnMainScheduler()
                .doOnNext {
                    Timber.v("[retryPlayback] Retry linear playback.")
                    // Release the player, get a fresh url and retry playing live content.
                    exoPlayer.release()
                    initializePlayer(linearUrl(devOptions, linearBosConfigV1))
                }
                .subscribe()
    }

    private fun initializePlayer(url: String) {
        if (url.isNotBlank()) {
            // Cleared before the stream is known to work, so ticks are skipped while it is still
            // loading; only the listener callbacks re-enable retries.
            shouldRetry = false
            // The player stays hidden behind the placeholder until onDurationLoaded reports that
            // the stream has loaded.
            makeGone(exoPlayer)
            makeVisible(errorPlaceHolder)
            exoPlayer.initialize(url)
            exoPlayer.setListener(object : ExoPlayerListener {
                override fun onDurationLoaded(durationMs: Long) {
                    makeVisible(exoPlayer)
                    makeInvisible(errorPlaceHolder)
                    makeVisible(linearStatus)
                    linearStatus.setText(R.string.awe_linear_currently_live)
                    // The screen is kept on only while live content plays; the error and ended
                    // paths clear the flag.
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }

                override fun onError(error: Throwable) {
                    Timber.d(error, "[onError] Encountered an error when trying to play live content.")
                    exoPlayer.release()
                    shouldRetry = true
                    // Playback fell behind the live window; retry immediately with a fresh url.
                    if (error.cause is BehindLiveWindowException) {
                        initializePlayer(linearUrl(devOptions, linearBosConfigV1))
                    } else {
                        makeVisible(errorPlaceHolder)
                        makeVisible(linearStatus)
                        linearStatus.setText(R.string.awe_linear_currently_not_live)
                        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                }

                override fun onPlayerStateChanged(playerState: PlayerState) {
                    Timber.v("[onPlayerStateChanged] New player state is ${playerState.name}")
                    // Only ENDED is handled; other states are just logged.
                    if (playerState == PlayerState.ENDED) {
                        shouldRetry = true
                        makeGone(exoPlayer)
                        makeVisible(errorPlaceHolder)
                        makeVisible(linearStatus)
                        linearStatus.setText(R.string.awe_linear_currently_not_live)
                        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                }

                override fun onCues(cues: List<Cue>) {
                    // Do nothing
                }

                override fun onBitrateChanged(bitrate: Long) {
                    // Do nothing
                }

                override fun onMetadata(metadata: Metadata) {
                    // Do nothing
                }

                override fun onProgress(progressMs: Long, bufferPositionMs: Long, durationMs: Long) {
                    // Do nothing
                }
            })
            exoPlayer.resume()
        } else {
            // Nothing is initialized for a blank url, and the next tick tries again.
            shouldRetry = true
            makeGone(exoPlayer)
            makeVisible(errorPlaceHolder)
            makeVisible(linearStatus)
            linearStatus.setText(R.string.awe_linear_currently_not_live)
        }
    }

    /**
     * Precedence is the dev-option override (default empty) if not blank, then the config url,
     * then an empty string. For example, an override of "  " is blank, so the config url is used;
     * with a null config the result is "".
     */
    private fun linearUrl(devOptions: DevOptions, linearBosConfigV1: LinearBosConfigV1?): String {
        return devOptions.getValueDependsOther(DevOptions.LINEAR_OVERRIDE_URL, DevOptions.LINEAR_OVERRIDE_URL_VALUE, "")
                .takeIf { it.isNotBlank() }
                ?: linearBosConfigV1?.url
                ?: ""
    }

    private fun onUiModelChange(uiModel: LinearScheduleUiModel) {
        val items = uiModel.items

        // A new adapter is built on every emission, so all pages are recreated from the fresh
        // list.
        schedulePager.adapter = LinearSchedulePageAdapter(items)

        // Exactly one of the empty message and the pager is visible, depending on whether any days
        // exist.
        makeVisibleIf(emptySchedule) { items.isEmpty() }
        makeVisibleIf(schedulePager) { items.isNotEmpty() }

        scrollToCurrentDateIfNeeded(uiModel)
    }

    /**
     * Sets the initial page to current date.
     */
    private fun scrollToCurrentDateIfNeeded(schedule: LinearScheduleUiModel) {
        // The flag lives on the view model and is set before the lookup, so later emissions never
        // scroll again, even when today is not in the list.
        if (!linearScheduleUiModel.scrollState.isCurrentDateScrolled) {
            linearScheduleUiModel.scrollState.isCurrentDateScrolled = true
        } else {
            return
        }

        // Today is taken in the schedule's configured time zone, not the device's. Example: with
        // days [Mon, Tue, Wed] and today Tue, dayIndex is 1; if today is absent, indexOfFirst
        // gives -1 and the pager stays put.
        val currentDate = DateTime.now(scheduleConfiguration.timeZone).toLocalDate()
        val daySchedules = schedule.items
        val dayIndex = daySchedules.indexOfFirst { it.localDate == currentDate }
        if (dayIndex != -1) {
            Timber.d("scroll to current date with index $dayIndex")
            schedulePager.currentItem = dayIndex
        }
    }

    override fun getPageId(): String {
        return "LIVE"
    }

    /**
     * getItem passes only the position, so each page fragment must look up its own day data.
     */
    private inner class LinearSchedulePageAdapter(list: List<LinearDaySchedule>) : FragmentStatePagerAdapter(supportFragmentManager) {

        private val list = MainThreadList<LinearDaySchedule>(list)

        override fun getItem(position: Int): LinearSchedulePageFragment {
            return LinearSchedulePageFragment.newInstance(position)
        }

        override fun getCount(): Int {
            return list.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            // The title uses the formatter built in onCreate from the localized date pattern
            // resource.
            return tabTitleFormatter.print(list[position].localDate)
        }
    }

    companion object {
        /** Number of seconds between multiple attempts to load a live linear playback url */
        private const val RETRY_INTERVAL = 60L

        /**
         * Builds an explicit intent for this activity with no extras.
         */
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, LinearActivity::class.java)
        }
    }
}

/*
 * Shows one show's details: a header image and info block that fade as the app bar collapses, a
 * season selector, and a pager with one VideoPageFragment per entry of videoPageTabs. onResume
 * asks ShowDetailsViewModel to load the show id from the intent, and the showData observer passes
 * each result to onUiModelChanged. An ERROR model shows a toast and finishes the activity. A
 * loaded show fills the header, posts analytics, updates the watchlist model and rebinds the
 * season selector, whose changes are sent to the view model and may move the pager to a default
 * tab. The last loaded show is kept for the share dialog.
 */
package com.torlator.awe

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.TabLayout
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.torlator.awe.analytics.event.AssetPageEvent
import com.torlator.awe.analytics.eventbus.ApplicationAnalyticsEventBus
import com.torlator.awe.ui.showdetails.SeasonSelector
import com.torlator.awe.ui.showdetails.ShowDetailsUiModel
import com.torlator.awe.ui.showdetails.ShowDetailsViewModel
import com.torlator.awe.ui.showdetails.ShowInfoContainer
import com.torlator.awe.ui.showdetails.VideoPageFragment
import com.torlator.awe.ui.showdetails.VideoPageTabs
import com.torlator.awe.ui.watchlist.WatchlistMenuViewModel
import com.torlator.awe.view.share.AweShareSelectionDialog
import com.torlator.awe.view.toasts.builder.StyledToastBuilder
import com.torlator.utils.bindView
import com.torlator.utils.getViewModelProvider
import com.torlator.utils.loadImage
import com.syladex.awe.android.util.ViewConfigurationUtils
import com.syladex.awe.atc.v5.legacy.model.asset.ImageType
import com.syladex.awe.atc.v5.legacy.model.asset.Show
import com.syladex.awe.atc.v5.legacy.model.asset.subitem.Season
import com.syladex.awe.core.ioc.IocContainerManager

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import timber.log.Timber

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow

/**
 * This is the activity that will show any details associated with a show including clips and
 * episodes associated with a show.  This should allow scrolling and selecting either clips or
 * episodes.
 */
class ShowDetailsActivity: BaseActivity(), AweShareSelectionDialog.ShareDialogHost {

    companion object {
        private const val EXTRA_SHOW_ID = "EXTRA_SHOW_ID"
        private const val SHARE_SELECTOR = "SHARE_SELECTOR"

        @JvmStatic
        fun newIntent(context: Context, showId: String): Intent {
            // newIntent rejects an empty id, so an intent built here always carries a non-empty
            // EXTRA_SHOW_ID for onResume.
            if (showId.isEmpty()) {
                throw IllegalArgumentException("show ID cannot be empty")
            }
            return Intent(context, ShowDetailsActivity::class.java).apply {
                putExtra(EXTRA_SHOW_ID, showId)
            }
        }
    }

    /**
     * Assigned in onCreate before the observers are registered, so it is set by the time
     * onUiModelChanged reads it.
     */
    private lateinit var showImageType: ImageType
    /**
     * Stays null until the first ShowDetailsItem arrives, so getObjectToShare returns null if
     * sharing is opened before the show has loaded.
     */
    private var show: Show? = null
    /**
     * Holds the one live subscription to seasonSelector.seasonChanges; it is replaced for each
     * loaded show and disposed in onDestroy.
     */
    private var seasonChangeDisposable: Disposable? = null

    private val imageView: ImageView by bindView(R.id.awe_showdetail_image)
    private val showInfoContainer: ShowInfoContainer by bindView(R.id.awe_showdetail_show_info_container)
    private val appBarLayout: AppBarLayout by bindView(R.id.awe_showdetail_linearlayout)
    private val tabLayout: TabLayout by bindView(R.id.awe_showdetail_tabstripcontainer)
    private val seasonSelector: SeasonSelector by bindView(R.id.awe_showdetail_filtercontainer)
    private val viewPager: ViewPager by bindView(R.id.awe_showdetail_viewpager)

    private val styledToastBuilder: StyledToastBuilder by lazy {
        IocContainerManager.getInstance().iocContainer.get(StyledToastBuilder::class.java)
    }

    private val analyticsEventBus: ApplicationAnalyticsEventBus by lazy {
        IocContainerManager.getInstance().iocContainer.get(ApplicationAnalyticsEventBus::class.java)
    }

    private val videoPageTabs: VideoPageTabs by lazy {
        IocContainerManager.getInstance().iocContainer.get(VideoPageTabs::class.java)
    }

    private val watchlistMenuViewModel: WatchlistMenuViewModel by lazy {
        getViewModelProvider(this).get(WatchlistMenuViewModel::class.java)
    }

    private val showDetailsViewModel: ShowDetailsViewModel by lazy {
        getViewModelProvider(this).get(ShowDetailsViewModel::class.java)
    }

    private val appBarOffsetChangedListener = object : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
            // Alpha is the expanded fraction of the app bar, floored at 0 and squared so the
            // header fades faster than it scrolls; for example, an offset of -150 with a
            // totalScrollRange of 300 gives 1 - 0.5 = 0.5, then 0.25.
            val alpha = max(1.0 - abs(verticalOffset).toDouble() / layout.totalScrollRange, 0.0).pow(2).toFloat()
            showInfoContainer.alpha = alpha
            imageView.alpha = alpha
        }
    }

    private val onPageChangeListener = object: ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // Sets the flag that the season subscription checks before choosing a default tab.
            Timber.d("onPageSelected -> position (%s)", position)
            // update the ui model to be tab was selected by user
            showDetailsViewModel.isTabSelectedByUser = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.awe_activity_show_details)

        onPrepareToolbar()

        // determine correct image to show
        showImageType = if (ViewConfigurationUtils.isPortrait(this)) {
            ImageType.SHOW_DETAIL_FULL_SCREEN_PORTRAIT
        } else {
            ImageType.SHOW_DETAIL_FULL_SCREEN_LANDSCAPE
        }

        // The observer assumes statusData never emits null because of the !! operator, and it
        // toggles the watchlist menu items.
        watchlistMenuViewModel.statusData.observe(this, Observer<Boolean> {
            WatchlistMenuViewModel.updateItemVisibility(this, it!!)
        })

        // listen for UI updates
        showDetailsViewModel.showData.observe(this, Observer<ShowDetailsUiModel> { onUiModelChanged(it!!) })

        // on offset change for app bar listener
        appBarLayout.addOnOffsetChangedListener(appBarOffsetChangedListener)

        // add on page change listener to determine if tab was selected by user
        viewPager.addOnPageChangeListener(onPageChangeListener)

        // initialize the view pager and connect to tabs
        viewPager.adapter = VideoPageAdapter(supportFragmentManager)
        // setupWithViewPager makes one tab per adapter page, in the same order as videoPageTabs,
        // so getTabAt(index) in the loop below finds the matching tab.
        tabLayout.setupWithViewPager(viewPager)

        for ((index, tab) in videoPageTabs.withIndex()) {
            tabLayout.getTabAt(index)?.let {
                // An existing TextView custom view is reused, and otherwise the title TextView is
                // taken from the inflated tab button layout; the title is set on it in both cases.
                if (it.customView !is TextView) {
                    it.customView = layoutInflater.inflate(R.layout.show_details_tab_button, tabLayout, false)
                            .findViewById(R.id.awe_showdetail_tabtitle)
                }
                (it.customView as TextView).text = tab.title()
            }
        }
    }

    private fun onUiModelChanged(uiModel: ShowDetailsUiModel) {
        // ERROR is matched by equality, and a model that is neither ERROR nor ShowDetailsItem is
        // ignored.
        if (uiModel == ShowDetailsUiModel.ERROR) {
            styledToastBuilder.build(R.string.awe_connection_error, Toast.LENGTH_LONG).show()
            finish()
        } else if (uiModel is ShowDetailsUiModel.ShowDetailsItem) {
            val show = uiModel.show
            this@ShowDetailsActivity.show = show
            showInfoContainer.setShow(show)
            imageView.loadImage(show.images, showImageType)
            // This runs for every ShowDetailsItem, so each reload triggered by onResume posts
            // another page event.
            analyticsEventBus.post(AssetPageEvent("SHOW_DETAILS", show))
            watchlistMenuViewModel.updateAsset(show)

            // Each load rebinds the seasons and replaces the previous season subscription.
            subscribeToSeasonChanges(show)
        }
    }

    override fun onResume() {
        super.onResume()
        // get the show id and load
        intent.getStringExtra(EXTRA_SHOW_ID)?.let {
            showDetailsViewModel.load(it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The inflation order decides the order of the menu items: global, search, watchlist, then
        // share.
        menuInflater.inflate(R.menu.menu_global, menu)
        menuInflater.inflate(R.menu.menu_search, menu)
        watchlistMenuViewModel.inflateMenuItems(menu, menuInflater)
        menuInflater.inflate(R.menu.menu_share, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_share -> {
                // The dialog reads its content and title through the ShareDialogHost methods below
                // and reports back through onShareComplete.
                AweShareSelectionDialog.newInstance().show(supportFragmentManager, SHARE_SELECTOR)
                return true
            }
            R.id.awe_menu_search -> {
                startActivity(Intent(this, SearchActivity::class.java))
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops season emissions from reaching the view model and the pager after
        // the activity is destroyed.
        seasonChangeDisposable?.dispose()
    }

    private fun subscribeToSeasonChanges(show: Show) {
        seasonSelector.setSeason(show.seasons.asList())
        // The old subscription is disposed before it is replaced, so only one subscription to
        // seasonChanges is active at a time.
        seasonChangeDisposable?.dispose()
        seasonChangeDisposable = seasonSelector.seasonChanges
                .subscribe(Consumer { maybeSeason ->
                    showDetailsViewModel.selectSeason(maybeSeason)

                    // The pager is moved only while the user has not picked a tab, so a tab the
                    // user chose stays in place when the season changes.
                    if (!showDetailsViewModel.isTabSelectedByUser) {
                        // An absent season becomes null, and getDefaultTabIndex then targets tab
                        // type 0.
                        val newTabIndex = getDefaultTabIndex(maybeSeason.orNull())
                        Timber.d("select default tab index %s", newTabIndex)
                        viewPager.currentItem = newTabIndex
                        showDetailsViewModel.isTabSelectedByUser = false
                    }
                }, Consumer { Timber.d(it) })
    }

    private fun getDefaultTabIndex(season: Season?): Int {
        // The target type is 1 only when a season has clips but no episodes; a null season, or one
        // that has episodes, targets type 0.
        var target = if (season != null && !season.hasEpisodes() && season.hasClips()) 1 else 0
        // The index is taken from videoPageTabs, whose order matches the pager pages, so it can be
        // assigned to viewPager.currentItem directly.
        val index = videoPageTabs.indexOfFirst { it.type() == target }

        // If no tab has the target type, indexOfFirst returns -1 and the method throws.
        if (index == - 1) {
            throw IllegalArgumentException("cannot find default tab")
        }

        return index
    }

    /**
     * The share dialog reads the last loaded show from here.
     */
    override fun getObjectToShare(): Show? {
        return show
    }

    override fun onShareComplete(dialog: AweShareSelectionDialog) {
        dialog.dismiss()
    }

    override fun getDialogTitle(): String {
        return getString(R.string.awe_share_show_dialog_title)
    }

    /**
     * The page count, the titles and each page's fragment all come from videoPageTabs, which keeps
     * pager positions in line with the tab indexes used in onCreate and getDefaultTabIndex.
     */
    private inner class VideoPageAdapter(fm: FragmentManager): FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): VideoPageFragment {
            return VideoPageFragment.newInstance(videoPageTabs[position])
        }

        override fun getCount() = videoPageTabs.size

        override fun getPageTitle(position: Int) = videoPageTabs[position].title()
    }
}

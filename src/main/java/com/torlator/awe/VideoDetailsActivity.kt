/*
 * Shows the detail screen for one video. The activity reads a video id from its launching intent
 * and asks VideoDetailsViewModel to load it. It then observes the view model's uiModelData: an
 * ERROR model shows a toast and closes the screen, while a VideoDetailResult is bound into the
 * layout's views. A second view model holds the watchlist status and controls the watchlist menu
 * items. The loaded video is kept in a field so the share dialog can fetch it through the
 * ShareDialogHost callbacks, and collaborators come lazily from the IoC container.
 */
package com.torlator.awe

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.torlator.awe.analytics.event.AssetPageEvent
import com.torlator.awe.analytics.eventbus.ApplicationAnalyticsEventBus
import com.torlator.awe.navigation.action.VodNavigationAction
import com.torlator.awe.ui.populator.PopulatorUtils
import com.torlator.awe.ui.populator.VideoTextFormatter
import com.torlator.awe.ui.videodetails.VideoDetailUiModel
import com.torlator.awe.ui.videodetails.VideoDetailsViewModel
import com.torlator.awe.ui.watchlist.WatchlistMenuViewModel
import com.torlator.awe.view.share.AweShareSelectionDialog
import com.torlator.awe.view.toasts.builder.StyledToastBuilder
import com.torlator.utils.getViewModelProvider
import com.torlator.utils.makeVisibleIfAuthRequired
import com.torlator.utils.setTextOrGone
import com.syladex.awe.atc.v5.legacy.model.asset.BaseAsset
import com.syladex.awe.atc.v5.legacy.model.asset.BaseFullAsset
import com.syladex.awe.atc.v5.legacy.model.asset.ImageType
import com.syladex.awe.atc.v5.legacy.model.asset.Video
import com.syladex.awe.core.ioc.IocContainerManager
import com.syladex.awe.core.navigation.NavigationAgent
import com.syladex.awe.core.uic.styleable.StyledHorizontalProgressBar
import com.syladex.awe.core.uic.utils.TintHelper

class VideoDetailsActivity : BaseActivity(), AweShareSelectionDialog.ShareDialogHost {

    /**
     * Set only when a VideoDetailResult arrives, so it stays null until the first successful load;
     * getObjectToShare returns whatever is here at that moment.
     */
    private var video: Video? = null

    /**
     * Each collaborator is resolved from the IoC container on first access rather than at
     * construction, so the container must already hold these types by the time onCreate or a
     * callback touches them.
     */
    private val styledToastBuilder: StyledToastBuilder by lazy {
        IocContainerManager.getInstance().iocContainer.get<StyledToastBuilder>(
            StyledToastBuilder::class.java)
    }
    private val tintHelper: TintHelper by lazy {
        IocContainerManager.getInstance().iocContainer.get<TintHelper>(TintHelper::class.java)
    }

    private val navigationAgent: NavigationAgent by lazy {
        IocContainerManager.getInstance().iocContainer.get<NavigationAgent>(
            NavigationAgent::class.java)
    }

    private val videoTextFormatter: VideoTextFormatter by lazy {
        IocContainerManager.getInstance().iocContainer.get<VideoTextFormatter>(
            VideoTextFormatter::class.java)
    }

    private val applicationAnalyticsEventBus: ApplicationAnalyticsEventBus by lazy {
        IocContainerManager.getInstance().iocContainer.get<ApplicationAnalyticsEventBus>(
            ApplicationAnalyticsEventBus::class.java)
    }

    /**
     * Both view models come lazily from getViewModelProvider; the first access happens in
     * onCreate.
     */
    private val detailViewModel: VideoDetailsViewModel by lazy {
        this.getViewModelProvider().get(VideoDetailsViewModel::class.java)
    }

    private val watchlistMenuViewModel: WatchlistMenuViewModel by lazy {
        this.getViewModelProvider().get(WatchlistMenuViewModel::class.java)
    }

    /**
     * Read once from the extra written by newIntent, then reused by both the initial load and
     * every progress check.
     */
    private val videoId: String by lazy {
        intent.getStringExtra(EXTRA_VIDEO_ID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load starts before the layout is set; the result is not lost because LiveData hands
        // its latest value to an observer once that observer's lifecycle is active.
        detailViewModel.loadVideo(videoId)
        setContentView(R.layout.awe_activity_video_detail)
        onPrepareToolbar()
        // The double-bang assumes these LiveData sources never emit null.
        detailViewModel.uiModelData.observe(this, Observer<VideoDetailUiModel> { this.onUiModelChanged(it!!) })
        watchlistMenuViewModel.statusData.observe(this, Observer<Boolean> { this.onMenuStatusChanged(it!!) })
    }

    private fun onUiModelChanged(uiModel: VideoDetailUiModel) {

        // ERROR is matched by equality and results by type, so any other model is ignored.
        if (uiModel == VideoDetailUiModel.ERROR) {
            styledToastBuilder.build(R.string.awe_connection_error, Toast.LENGTH_LONG).show()
            finish()
        } else if (uiModel is VideoDetailUiModel.VideoDetailResult) {
            video = uiModel.video
            // Each result updates the watchlist asset and posts a "VIDEO_DETAILS" page event, then
            // fills the views; a second emission repeats all three steps.
            watchlistMenuViewModel.updateAsset(uiModel.video as BaseFullAsset)
            applicationAnalyticsEventBus.post(AssetPageEvent("VIDEO_DETAILS", uiModel.video as BaseAsset))
            bindVideo(uiModel)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the watched-progress figure is requested again each time the
        // screen comes back to the foreground.
        detailViewModel.checkProgress(videoId)
    }

    private fun onMenuStatusChanged(isSubscribed: Boolean) {
        WatchlistMenuViewModel.updateItemVisibility(this, isSubscribed)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflation order sets the menu order: global items first, then the watchlist items, then
        // share.
        menuInflater.inflate(R.menu.menu_global, menu)
        watchlistMenuViewModel.inflateMenuItems(menu, menuInflater)
        menuInflater.inflate(R.menu.menu_share, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_share -> {
                // The tag lookup stops a second share dialog from stacking on one already shown;
                // in that case the click falls through to super.
                if (supportFragmentManager.findFragmentByTag(FRAGMENT_SHARE_SELECTOR) == null) {
                    AweShareSelectionDialog.newInstance().show(supportFragmentManager, FRAGMENT_SHARE_SELECTOR)
                    return true
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Views are looked up on each bind, so repeated results rebind the same widgets.
     */
    private fun bindVideo(result: VideoDetailUiModel.VideoDetailResult) {
        val image = findViewById<ImageView>(R.id.awe_videodetail_image)
        val lockIndicator = findViewById<ImageView>(R.id.awe_videodetail_lockindicator)
        val thumbnailImage = findViewById<ImageView>(R.id.awe_videodetail_thumbnailimage)
        val bar = findViewById<StyledHorizontalProgressBar>(R.id.awe_thumbnails_horizontalprogressbar)
        val snipe = findViewById<TextView>(R.id.awe_videodetail_snipe)
        val parentTitle = findViewById<TextView>(R.id.awe_videodetail_parenttitle)
        val title = findViewById<TextView>(R.id.awe_videodetail_title)
        val subtitle = findViewById<TextView>(R.id.awe_videodetail_subtitle)
        val airingInformation = findViewById<TextView>(R.id.awe_videodetail_airinginformation)
        val seasonEpisodeDuration = findViewById<TextView>(R.id.awe_videodetail_seasonepisodeduration)
        val airDateRatingCaption = findViewById<TextView>(R.id.awe_videodetail_airdateratingcaption)
        val description = findViewById<TextView>(R.id.awe_videodetail_description)
        val availability = findViewById<TextView>(R.id.awe_videodetail_availability)
        val thumbnailContainer = findViewById<View>(R.id.awe_videodetail_thumbnailcontainer)

        val videoData = result.video
        val generalInfo = videoData.generalInfo

        // General info fills title, subtitle and description, while the formatter derives the
        // combined texts such as the season, episode and duration line.
        setTextOrGone(title, generalInfo.title)
        setTextOrGone(subtitle, generalInfo.subtitle)
        setTextOrGone(description, generalInfo.description)
        setTextOrGone(airingInformation, videoData.airingInformation)
        setTextOrGone(parentTitle, videoTextFormatter.getUnequalShowTitle(videoData))
        setTextOrGone(seasonEpisodeDuration, videoTextFormatter.getSeasonEpisodeDuration(videoData))
        setTextOrGone(airDateRatingCaption, videoTextFormatter.getAirDateRatingCaption(videoData))
        setTextOrGone(availability,videoTextFormatter.getAvailability(videoData))
        setTextOrGone(snipe, videoTextFormatter.getSnipeText(videoData))


        PopulatorUtils.loadImage(image, videoData.images, ImageType.VIDEO_DETAIL_16_BY_9)

        // The layout's icons are replaced with tinted drawables on every bind.
        thumbnailImage.setImageDrawable(tintHelper.getTintedDrawableFromResource(R.drawable.ic_vp_invideo_play_normal))
        lockIndicator.setImageDrawable(tintHelper.getTintedDrawableFromResource(R.drawable.ic_lock_normal))

        // Lock visibility depends on both the video and the authentication flag carried in the
        // result.
        lockIndicator.makeVisibleIfAuthRequired(videoData, result.isAuthenticated)
        bar.setProgress(result.watchedPercentage)
        // The listener captures this bind's asset id, so the navigation action it builds targets
        // the video that was last bound.
        thumbnailContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val action = VodNavigationAction(v.context,
                    videoData.assetId)
                navigationAgent.navigate(action)
            }
        })

    }

    /**
     * Share callbacks: the dialog pulls the current video and its title from here and closes
     * itself through onShareComplete.
     */
    override fun getObjectToShare(): Video? =
        video

    override fun onShareComplete(dialog: AweShareSelectionDialog) {
        dialog.dismiss()
    }

    override fun getDialogTitle(): String =
        getString(R.string.awe_share_show_dialog_title)

    companion object {
        // The intent key shared by newIntent and the lazy videoId, plus the fragment tag used to
        // detect an open share dialog.
        const val EXTRA_VIDEO_ID = "EXTRA_VIDEO_ID"
        const val FRAGMENT_SHARE_SELECTOR = "FRAGMENT_SHARE_SELECTOR"

        @JvmStatic()
        fun newIntent(context: Context, videoId: String): Intent {
            val intent = Intent(context, VideoDetailsActivity::class.java)
            intent.putExtra(EXTRA_VIDEO_ID, videoId)
            return intent
        }
    }
}

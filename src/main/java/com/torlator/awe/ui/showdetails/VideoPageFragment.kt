/*
 * Shows one tab of a show's videos as a grid, switching between a progress bar, an empty message
 * and the list as the tab's state changes. The fragment gets its tab from the arguments set in
 * newInstance, and onCreate reads it back. onViewCreated attaches the adapter and grid layout.
 * onActivityCreated then observes that tab's ui model from a ShowDetailsViewModel scoped to the
 * activity, and onUiModelChanged shows exactly one of the three views. The adapter fills each cell
 * through VideoViewHolderPopulator and opens the video's details when a cell is clicked.
 */
package com.torlator.awe.ui.showdetails

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.torlator.awe.R
import com.torlator.awe.navigation.action.VideoDetailsNavigationAction
import com.torlator.base.CoreFragment
import com.torlator.utils.MainThreadList
import com.torlator.utils.bindView
import com.torlator.utils.getViewModelProvider
import com.torlator.utils.makeGone
import com.torlator.utils.makeVisible
import com.torlator.utils.setTintedResource
import com.syladex.awe.core.ioc.IocContainerManager
import com.syladex.awe.core.navigation.NavigationAgent
import com.syladex.awe.core.uic.utils.TintHelper

import timber.log.Timber

internal class VideoPageFragment : CoreFragment() {

    companion object {

        private const val ARG_TAB = "ARG_TAB"

        /**
         * This is the only way to create the fragment that puts the tab into the arguments;
         * without them, onCreate throws IllegalArgumentException.
         */
        @JvmStatic
        fun newInstance(tab: VideoPageTab): VideoPageFragment {
            val arguments = Bundle()
            arguments.putParcelable(ARG_TAB, tab)
            val fragment = VideoPageFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Assigned in onCreate; onActivityCreated and onUiModelChanged read it later, so they rely on
     * onCreate having run first.
     */
    private lateinit var tab: VideoPageTab

    @Suppress("DEPRECATION")
    internal val navigationAgent by lazy { IocContainerManager.getInstance().iocContainer.get(NavigationAgent::class.java) }

    @Suppress("DEPRECATION")
    internal val tintHelper by lazy { IocContainerManager.getInstance().iocContainer.get(TintHelper::class.java) }

    /**
     * Read lazily because it needs a context, which exists only once the fragment is attached; the
     * first read happens in onViewCreated.
     */
    private val columnCount by lazy {
        context!!.resources.getInteger(R.integer.show_detail_column_count)
    }

    private val recyclerView: RecyclerView by bindView(R.id.awe_showdetail_episodelist)
    private val emptyContainer: View by bindView(R.id.awe_showdetail_empty_message_container)
    private val emptyTextView: TextView by bindView(R.id.awe_showdetail_episodeempty)
    private val progressView: View by bindView(R.id.awe_show_details_video_page_progressbar)

    internal val videoViewHolderPopulator by lazy {
        IocContainerManager.getInstance().iocContainer.get(VideoViewHolderPopulator::class.java)
    }

    /**
     * Created once per fragment instance, so its items outlive a destroyed view; onViewCreated
     * attaches it to each new RecyclerView.
     */
    private val adapter = object : RecyclerView.Adapter<VideoPageItemHolder>() {

        private val list = MainThreadList<VideoPageItem>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoPageItemHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_show_details_video_grid, parent, false)
            return VideoPageItemHolder(view).also {
                it.lockIcon.setTintedResource(tintHelper, R.drawable.ic_lock_normal)
            }
        }

        // Holders are recycled, so each bind first shows these five views and hides loadingView,
        // giving every cell the same starting state before populateVideoViewHolder fills it.
        override fun onBindViewHolder(holder: VideoPageItemHolder, position: Int) {
            holder.apply {
                arrayOf(
                    progress, snipe, title, subtitle, image
                ).forEach(::makeVisible)
                makeGone(loadingView)
            }

            val item: VideoPageItem = list[position]
            val video = item.video
            videoViewHolderPopulator.apply {
                populateVideoViewHolder(
                    video,
                    item,
                    holder
                )
            }
            // The listener is set again on every bind so that it captures the assetId of the video
            // now in this position, not the one that was bound earlier.
            holder.itemView.setOnClickListener {
                navigationAgent.navigate(
                    VideoDetailsNavigationAction(it.context, video.assetId)
                )
            }
        }

        // Replaces the whole list and redraws every row; a list of 3 items swapped for 5 redraws
        // all 5.
        fun swapItems(items: List<VideoPageItem>) {
            list.clear()
            list.addAll(items)
            notifyDataSetChanged()
        }

        override fun getItemCount() = list.size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = arguments ?: throw IllegalArgumentException(
            "Arguments are null, use newInstance method for creation."
        )
        tab = arguments.getParcelable(ARG_TAB)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = requireActivity()
        // Taken from the activity's provider, so all pages share one view model; getUiModel(tab)
        // gives this tab's own stream, observed only while the view is alive.
        getViewModelProvider(activity).get(ShowDetailsViewModel::class.java).also { viewModel ->
            viewModel.getUiModel(tab).observe(viewLifecycleOwner, Observer { uiModel ->
                    onUiModelChanged(uiModel!!)
                }
            )
        }
    }

    private fun onUiModelChanged(uiModel: VideoPageUiModel) {
        // Hiding all three first means a switch from LOADING to a list leaves only the grid
        // visible, with no leftover progress bar.
        arrayOf(recyclerView, emptyContainer, progressView).forEach(::makeGone)

        when (uiModel) {
            VideoPageUiModel.LOADING -> makeVisible(progressView)

            VideoPageUiModel.EMPTY -> {
                makeVisible(emptyContainer)
                emptyTextView.text = tab.emptyMessage()
            }

            is VideoPageUiModel.VideoPageList -> {
                makeVisible(recyclerView)
                Timber.d("tab ${tab.title()} -> ${uiModel.items.size}")
                adapter.swapItems(uiModel.items)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.include_show_details_video_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.adapter = adapter
        // The column count comes from a resource integer, so it can differ by device
        // configuration.
        recyclerView.layoutManager = GridLayoutManager(context, columnCount)
    }
}

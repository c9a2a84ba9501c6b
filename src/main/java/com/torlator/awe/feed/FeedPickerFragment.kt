/*
 * Shows one tab of a feed picker: a checkbox that passes a hide-preview filter to the view model,
 * and a frame that shows either the loading or error state or the feeds. The feeds are grouped
 * into header and feed rows for this tab. onUiModelChanged switches the frame between an
 * InlineFeedbackLayout and the list, toRows builds the rows, and FeedAdapter binds them.
 * onSelectionConfirmed stores a given URL as the base URL and then asks for an app restart.
 */
package com.torlator.awe.feed

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.torlator.awe.config.FeedPickerPreferences
import com.torlator.awe.start.AppRestartHelper
import com.torlator.base.CoreFragment
import com.torlator.utils.makeGone
import com.torlator.utils.makeVisible
import com.syladex.awe.atc.v5.legacy.model.debug.FeedConfigUrl
import com.syladex.awe.core.ui.InlineFeedbackLayout

/**
 * One tab of the feed picker: the brand's feeds grouped by name or by environment. Picking a feed
 * stores its URL as the base URL and restarts the app on it.
 */
class FeedPickerFragment : CoreFragment() {

    companion object {
        private const val ARG_TAB = "ARG_TAB"

        /**
         * This is the only way the tab argument gets set; onCreate throws without it.
         */
        internal fun newInstance(tab: FeedPickerTab): FeedPickerFragment =
                FeedPickerFragment().apply { arguments = Bundle().apply { putSerializable(ARG_TAB, tab) } }
    }

    /**
     * The three dependencies are created on first access, and each cast throws ClassCastException
     * if the provider yields another type.
     */
    internal val preferences: FeedPickerPreferences by lazy { FeedPickerFragmentPreferencesProvider() as FeedPickerPreferences }
    private val restartHelper: AppRestartHelper by lazy { FeedPickerFragmentRestartHelperProvider() as AppRestartHelper }
    /**
     * The provider is built with this fragment and then invoked. The first access is the
     * setHidePreview call in onCreateView.
     */
    private val viewModel: FeedPickerViewModel by lazy { FeedPickerFragmentViewModelProvider(this)() as FeedPickerViewModel }
    /**
     * Created with the fragment and handed to every feed row as its click action.
     */
    private val urlSelector = FeedPickerFragmentUrlSelector(this)

    private lateinit var tab: FeedPickerTab
    private lateinit var inlineFeedbackLayout: InlineFeedbackLayout
    private lateinit var feedList: RecyclerView
    /**
     * A fragment field, so its rows outlive a recreated view until the next list model replaces
     * them.
     */
    private val feedAdapter = FeedAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument and one that is not a FeedPickerTab both end in
        // IllegalArgumentException.
        tab = arguments?.getSerializable(ARG_TAB) as? FeedPickerTab
                ?: throw IllegalArgumentException("Arguments are null, use newInstance method for creation.")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val hidePreview = CheckBox(context).apply {
            text = "Hide preview feeds"
            setOnCheckedChangeListener { _, isChecked -> viewModel.setHidePreview(isChecked) }
        }
        feedList = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = feedAdapter
        }
        inlineFeedbackLayout = InlineFeedbackLayout(context).apply {
            // The button shown in the error state retries by loading again.
            onButtonClickListener = View.OnClickListener { viewModel.load() }
        }
        // The list and the feedback layout fill the same frame. onUiModelChanged shows one and
        // hides the other.
        val content = FrameLayout(context).apply {
            addView(feedList, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(inlineFeedbackLayout, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        // The list shows nothing until the filter has a first value.
        viewModel.setHidePreview(hidePreview.isChecked)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(hidePreview, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // Zero height with weight 1 gives the frame all the space left under the checkbox.
            addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner drops the observer when the view is destroyed, so a recreated view
        // never gets a second one. Null models are ignored.
        viewModel.uiModel.observe(viewLifecycleOwner, Observer { uiModel -> uiModel?.let { onUiModelChanged(it) } })
    }

    private fun onUiModelChanged(uiModel: FeedPickerUiModel) {
        // Every state starts with feedback shown and the list hidden; only the list model swaps
        // them.
        inlineFeedbackLayout.makeVisible()
        feedList.makeGone()
        when (uiModel) {
            FeedPickerUiModel.LOADING -> inlineFeedbackLayout.showProgress()
            FeedPickerUiModel.ERROR -> {
                inlineFeedbackLayout.showStandardErrorMessage(true)
                inlineFeedbackLayout.showButton()
            }
            is FeedPickerUiModel.FeedPickerList -> {
                feedAdapter.setItems(toRows(uiModel.items))
                inlineFeedbackLayout.makeGone()
                feedList.makeVisible()
            }
        }
    }

    /**
     * One header row per group, followed by the group's feeds.
     */
    private fun toRows(feeds: List<FeedConfigUrl>): List<Any> {
        // groupBy keeps each group's feeds in input order, and toSortedMap orders the groups by
        // key. On the NAME tab, feeds (A, prod), (B, dev), (A, dev) give rows A, A/prod, A/dev, B,
        // B/dev.
        val groups = feeds.groupBy { if (tab == FeedPickerTab.NAME) it.name else it.environment }.toSortedMap()
        val rows = mutableListOf<Any>()
        groups.forEach { (group, groupFeeds) ->
            rows.add(group)
            groupFeeds.forEach { rows.add(ChildItem(it, urlSelector)) }
        }
        return rows
    }

    /**
     * Stores the picked URL as the base URL and restarts the app so that it loads that feed.
     */
    internal fun onSelectionConfirmed(url: String) {
        // Stored before the restart is requested.
        preferences.baseUrl = url
        restartHelper.restartApp(requireContext())
    }

    /**
     * A feed row; clicking it hands the feed to onClick.
     */
    internal class ChildItem(val feedConfigUrl: FeedConfigUrl, val onClick: (FeedConfigUrl) -> Unit)

    private inner class FeedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val rows = mutableListOf<Any>()

        fun setItems(newRows: List<Any>) {
            rows.clear()
            rows.addAll(newRows)
            notifyDataSetChanged()
        }

        /**
         * 1 marks feed rows and 0 everything else, which is the group headers.
         */
        override fun getItemViewType(position: Int) = if (rows[position] is ChildItem) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Feeds use the built-in two-line layout for label and URL; headers use the one-line
            // layout.
            val layout = if (viewType == 1) android.R.layout.simple_list_item_2 else android.R.layout.simple_list_item_1
            // An empty holder is enough because the views are looked up by id on each bind.
            return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            val text1 = holder.itemView.findViewById<TextView>(android.R.id.text1)
            if (row is ChildItem) {
                val feed = row.feedConfigUrl
                // The group shows the other half of the name/environment pair.
                text1.text = "${if (tab == FeedPickerTab.NAME) feed.environment else feed.name} (v${feed.version})"
                holder.itemView.findViewById<TextView>(android.R.id.text2).text = feed.url
                // Set on every bind because holders are recycled from one feed row to another.
                holder.itemView.setOnClickListener(FeedPickerChildItemClickListener(row))
            } else {
                // Headers get no click listener. Their separate view type keeps them from reusing
                // a feed row's holder, so no listener is left over from a feed row.
                text1.text = row.toString()
            }
        }

        override fun getItemCount() = rows.size
    }
}

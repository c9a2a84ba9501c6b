/*
 * Shows a grid of shows or movies, picked by a type string set through the factory methods.
 * onCreate resolves the navigation agent, reads the arguments and starts a load only when the view
 * model holds no value yet. onCreateView wires the retry button and the grid. onViewCreated then
 * subscribes, and onChanged switches between the feedback layout and the list.
 */
package com.torlator.awe.fragment

import android.arch.lifecycle.Observer
import android.content.res.Resources
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torlator.awe.R
import com.torlator.base.CoreFragment
import com.torlator.utils.getViewModelProvider
import com.torlator.utils.makeGone
import com.torlator.utils.makeVisible
import com.syladex.awe.android.widget.recyclerview.GridSpaceItemDecoration
import com.syladex.awe.core.ioc.IocContainerManager
import com.syladex.awe.core.navigation.NavigationAgent
import com.syladex.awe.core.ui.InlineFeedbackLayout

import timber.log.Timber

class ContainerGridFragment: CoreFragment(), Observer<ContainerGridData> {

    /**
     * This is internal so the adapter can navigate on click, and it is assigned in onCreate.
     */
    internal lateinit var navigationAgent: NavigationAgent
    private lateinit var viewModel: ContainerGridViewModel
    private lateinit var containerType: String
    private lateinit var emptyString: String
    private lateinit var inlineFeedbackLayout: InlineFeedbackLayout
    private lateinit var containerRecyclerView: RecyclerView

    /**
     * The adapter is built before navigationAgent is set, which works because it reads the agent
     * only inside click handlers.
     */
    private val containerGridAdapter: ContainerGridAdapter = ContainerGridAdapter(this)

    companion object {
        private const val ARG_CONTAINER_TYPE = "ARG_CONTAINER_TYPE"
        private const val ARG_EMPTY_MESSAGE = "ARG_EMPTY_MESSAGE"

        fun newShowInstance(): ContainerGridFragment =
                newInstance("show", R.string.no_shows_message)

        fun newMovieInstance(): ContainerGridFragment =
                newInstance("movie", R.string.no_movies_message)

        // These arguments are the only source of type and empty message, and onCreate rejects a
        // fragment made without them.
        private fun newInstance(containerType: String, @StringRes emptyMessage: Int): ContainerGridFragment {
            val bundle = Bundle().apply {
                putString(ARG_CONTAINER_TYPE, containerType)
                putInt(ARG_EMPTY_MESSAGE, emptyMessage)
            }
            return ContainerGridFragment().apply { arguments = bundle }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = IocContainerManager.getInstance().getIocContainer()
        navigationAgent = container.get(NavigationAgent::class.java)

        val args = arguments ?: throw IllegalArgumentException("Arguments are null, use newInstance method for creation.")
        emptyString = getString(args.getInt(ARG_EMPTY_MESSAGE))
        containerType = args.getString(ARG_CONTAINER_TYPE)
        viewModel = getViewModelProvider().get(ContainerGridViewModel::class.java)

        // A view model that already holds data, such as after recreation, is not asked to fetch
        // again.
        if (viewModel.data.value == null) {
            viewModel.loadContainers(containerType)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.awe_frag_mediacontainer_grid_shows, container, false).apply {
            inlineFeedbackLayout = findViewById(R.id.awe_global_inline_feedback)
            containerRecyclerView = findViewById(R.id.awe_containers_grid)
        }

        // Retry reloads the same type, and the view model drops the previous subscription before
        // adding the new one.
        inlineFeedbackLayout.onButtonClickListener = View.OnClickListener {
            viewModel.loadContainers(containerType)
        }

        //Setup container grid
        val resources = containerRecyclerView.resources
        var columnCount = getNumberOfColumns(resources)
        val columnDividerWidth = containerRecyclerView.resources.getDimensionPixelSize(R.dimen.shows_grid_column_divider_width)
        val layoutManager = GridLayoutManager(containerRecyclerView.context, columnCount)
        // The decoration gets the same column count as the layout manager, so its spacing matches
        // the grid's span count.
        val decoration = GridSpaceItemDecoration(columnDividerWidth, columnCount, false)

        containerRecyclerView.apply {
            adapter = containerGridAdapter
            this.layoutManager = layoutManager
            addItemDecoration(decoration)
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment itself is the observer, and LiveData delivers its latest value on start, so
        // any retained state is rendered at once.
        viewModel.data.observe(this, this)
    }

    /**
     * The ceiling keeps each column no wider than the max dimension. For example, 1080 px / 400 px
     * = 2.7 gives 3 columns of 360 px each, before dividers.
     */
    private fun getNumberOfColumns(resources: Resources): Int {
        val itemMaxWidthDimen = resources.getDimension(R.dimen.mediacontainer_grid_max_width).toDouble()

        val widthPixels = resources.displayMetrics.widthPixels.toDouble()
        val calculatedColumns: Int = Math.ceil(widthPixels / itemMaxWidthDimen).toInt()

        Timber.d("max width (%s), width (%s), columns (%s)", itemMaxWidthDimen, widthPixels, calculatedColumns)

        return calculatedColumns
    }

    override fun onChanged(data: ContainerGridData?) {
        // Null values are ignored and leave the current UI unchanged.
        data ?: return

        // This sets the default for every state: feedback visible and list hidden. Only
        // ContainerList reverses it.
        inlineFeedbackLayout.makeVisible()
        containerRecyclerView.makeGone()

        when (data) {
            ContainerGridData.LOADING -> inlineFeedbackLayout.showProgress()
            ContainerGridData.ERROR -> {
                inlineFeedbackLayout.showStandardErrorMessage(true)
                inlineFeedbackLayout.showButton()
            }
            ContainerGridData.EMPTY -> {
                inlineFeedbackLayout.showMessage(emptyString)
                inlineFeedbackLayout.showButton(false)
            }
            is ContainerGridData.ContainerList -> {
                // The whole list is replaced and fully redrawn rather than diffed.
                with(containerGridAdapter) {
                    clear()
                    addAll(data.containers)
                    notifyDataSetChanged()
                }
                inlineFeedbackLayout.makeGone()
                containerRecyclerView.makeVisible()
            }
        }
    }
}

/*
 * Shows search results held by a view model shared with the host activity, switching between an
 * inline feedback area and a result list as the observed UI model changes. The LOADING, EMPTY and
 * ERROR models show feedback and clear the adapter, and a SearchResult model shows the list and
 * swaps its items in. TOO_MANY_RESULTS opens a dialog instead. Dialog clicks come back through
 * provide by tag. The adapter reads the tint helper, navigation agent and view model from this
 * fragment.
 */
package com.torlator.awe.fragment

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torlator.awe.R
import com.torlator.awe.dialogs.BaseDialogListener
import com.torlator.awe.dialogs.DefaultDialogFragment
import com.torlator.awe.dialogs.DefaultDialogListener
import com.torlator.awe.dialogs.DialogListenerProvider
import com.torlator.base.CoreFragment
import com.torlator.utils.bindView
import com.torlator.utils.makeGone
import com.torlator.utils.makeVisible
import com.torlator.utils.viewModelProvider
import com.syladex.awe.core.ioc.IocContainerManager
import com.syladex.awe.core.navigation.NavigationAgent
import com.syladex.awe.core.ui.InlineFeedbackLayout
import com.syladex.awe.core.uic.utils.TintHelper
import timber.log.Timber

class SearchFragment : CoreFragment(), DialogListenerProvider {

    /**
     * Resolved from the IoC container on first use and kept. It is internal so the adapter can
     * tint its lock icons.
     */
    internal val tintHelper by lazy {
        IocContainerManager.getInstance().iocContainer.get(TintHelper::class.java)
    }

    /**
     * Internal so the adapter's item clicks can navigate through it.
     */
    internal val navigationAgent by lazy {
        IocContainerManager.getInstance().iocContainer.get(NavigationAgent::class.java)
    }

    // Shared with the hosting activity
    internal val viewModel by lazy {
        // requireActivity throws when the fragment is detached, so the first access must happen
        // while it is attached.
        requireActivity().viewModelProvider.get(SearchViewModel::class.java)
    }

    private val inlineFeedbackLayout by bindView<InlineFeedbackLayout>(R.id.awe_search_inline_feedback)
    private val recyclerView by bindView<RecyclerView>(R.id.awe_search_list)

    /**
     * Created once with the fragment, so it keeps its items when the view is torn down and
     * rebuilt. Each new RecyclerView is given this same instance.
     */
    private val adapter: SearchResultAdapter = SearchResultAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.awe_frag_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list starts hidden and is only shown once a SearchResult model arrives.
        with(recyclerView) {
            adapter = this@SearchFragment.adapter
            layoutManager = LinearLayoutManager(recyclerView.context)
            setHasFixedSize(true)
            makeGone()
        }
        // A click listener makes the feedback area consume taps itself, so they are not passed to
        // whatever lies beneath it.
        inlineFeedbackLayout.setOnClickListener { Timber.v("Preventing search from closing.") }
        inlineFeedbackLayout.makeGone()
        // Observed with the view as owner, so each new view gets the current value and the old
        // view's observer goes with it. Delivery starts at STARTED, after onViewCreated, so the
        // bound views exist by then. A null value would throw here.
        viewModel.uiData.observe(viewLifecycleOwner, Observer { model ->
            onUiModelChanged(model!!)
        })
    }

    private fun onUiModelChanged(model: UiModel) {
        // Hiding both views first lets each branch show only its own view. TOO_MANY_RESULTS
        // therefore leaves both hidden and the adapter untouched.
        for (group in arrayOf<ViewGroup>(inlineFeedbackLayout, recyclerView)) {
            group.makeGone()
        }
        if (model == UiModel.LOADING) {
            inlineFeedbackLayout.showProgress()
            inlineFeedbackLayout.makeVisible()
            adapter.clear()
        } else if (model == UiModel.TOO_MANY_RESULTS) {
            showRefineSearchDialog()
        } else if (model == UiModel.EMPTY) {
            inlineFeedbackLayout.showMessage(R.string.awe_search_no_results)
            inlineFeedbackLayout.showButton(false)
            // Dropping the listener stops a retry handler left over from an earlier ERROR state
            // from firing.
            inlineFeedbackLayout.onButtonClickListener = null
            inlineFeedbackLayout.makeVisible()
            adapter.clear()
        } else if (model == UiModel.ERROR) {
            inlineFeedbackLayout.showMessage(R.string.awe_search_failure, true)
            inlineFeedbackLayout.showButton()
            // Tapping the retry button asks the shared view model to reload.
            inlineFeedbackLayout.onButtonClickListener = View.OnClickListener { viewModel.reload() }
            inlineFeedbackLayout.makeVisible()
            adapter.clear()
        } else if (model is UiModel.SearchResult) {
            recyclerView.makeVisible()
            adapter.swapItems(model.items)
        }
    }

    private fun showRefineSearchDialog() {
        DefaultDialogFragment.Builder(requireContext())
                .title(R.string.refine_search_title)
                .message(R.string.refine_search_msg)
                .positiveText(R.string.ok)
                .build()
                .showWithFragment(this, DIALOG_REFINE_SEARCH_CLICK)
    }

    /**
     * Only the refine-search dialog gets a listener, a no-op, because its single OK button needs
     * no action. Any other tag gets null.
     */
    override fun provide(tag: String): DefaultDialogListener? {
        return when (tag) {
            DIALOG_REFINE_SEARCH_CLICK -> BaseDialogListener.NO_OPS_INSTANCE
            else -> null
        }
    }

    companion object {
        /**
         * The dialog is shown under this tag and looked up with it in provide, so both uses must
         * stay the same.
         */
        private const val DIALOG_REFINE_SEARCH_CLICK = "DIALOG_REFINE_SEARCH_CLICK"
    }
}

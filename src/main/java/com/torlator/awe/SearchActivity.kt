/*
 * Runs a search screen where a MaterialSearchView collects queries, SearchViewModel holds the
 * current query and suggestions, and a SearchFragment below shows results. Submitted queries go to
 * analytics and the view model, and the view model's queryData feeds the toolbar title and
 * suggestion list. lastQuery mirrors the last non-empty submission so onSaveInstanceState can
 * store it and onCreate can replay it into the view model after recreation. Closing the search
 * while the view model holds no query finishes the activity.
 */
package com.torlator.awe

import android.arch.lifecycle.Observer
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import com.torlator.awe.analytics.event.SearchResultPageEvent
import com.torlator.awe.analytics.eventbus.ApplicationAnalyticsEventBus
import com.torlator.awe.fragment.SearchFragment
import com.torlator.awe.fragment.SearchViewModel
import com.torlator.utils.bindView
import com.torlator.utils.viewModelProvider
import com.syladex.awe.core.ioc.IocContainerManager
import com.syladex.awe.core.uic.utils.TintHelper
import com.miguelcatalan.materialsearchview.MaterialSearchView
import timber.log.Timber

/**
 * Bundle key written in onSaveInstanceState and read in onCreate when state is restored.
 */
private const val STATE_QUERY = "query"

class SearchActivity : BaseActivity() {
    private val tintHelper by lazy { IocContainerManager.getInstance().iocContainer.get(TintHelper::class.java) }

    private val analyticsEventBus by lazy { IocContainerManager.getInstance().iocContainer.get(ApplicationAnalyticsEventBus::class.java) }

    private val searchView by bindView<MaterialSearchView>(R.id.awe_search_view)

    private val toolbar by bindView<Toolbar>(R.id.awe_toolbar_container)
    private val titleView by bindView<TextView>(R.id.search_toolbar_title)
    private val searchFragmentContainer by bindView<FrameLayout>(R.id.awe_search_fragmentcontent)

    private val viewModel by lazy { viewModelProvider.get(SearchViewModel::class.java) }

    /**
     * Null until a non-empty query is submitted, and an empty submission resets it to null; only a
     * non-null value is saved.
     */
    private var lastQuery: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.awe_activity_search)

        toolbar.apply {
            fitsSystemWindows = false
            setSupportActionBar(this)
            setLogo(R.drawable.ab_logo)
            // The !! relies on setSupportActionBar just above having installed this toolbar as the
            // action bar.
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            contentInsetStartWithNavigation = 0
            overflowIcon = tintHelper.getTintedDrawableFromResource(R.drawable.ab_overflow_normal)
            title = null
        }

        titleView.apply {
            // Reopens search without animation and prefilled with the shown query, but does not
            // resubmit it.
            setOnClickListener { searchView.showSearch(/*animate*/false); searchView.setQuery(titleView.text, /*submit*/false) }
        }

        searchView.apply {
            setOnSearchViewListener(searchViewListener)
            setOnQueryTextListener(queryTextListener)
            setHint(getString(R.string.search_hint))
            setSubmitOnClick(true)
        }

        // On first launch, search opens with the keyboard and the fragment is added; after
        // recreation the fragment manager restores the fragment and only the query is replayed.
        if (savedInstanceState == null) {
            // Posted so the search view is laid out before it opens and the keyboard is requested
            // for its text field.
            searchView.post {
                searchView.showSearch()
                val inputManager = applicationContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                inputManager.showSoftInput(searchView.findViewById(R.id.searchTextView), InputMethodManager.SHOW_FORCED)
            }

            // Reuses a fragment already tagged "TAG" if one exists, otherwise creates a new
            // SearchFragment.
            supportFragmentManager.beginTransaction().also {
                it.replace(
                        R.id.awe_search_fragmentcontent,
                        supportFragmentManager.findFragmentByTag("TAG") ?: SearchFragment(),
                        "TAG")
            }.commit()
        } else {
            // The key is present only if a non-empty query had been submitted before state was
            // saved.
            savedInstanceState.getString(STATE_QUERY)?.let {
                lastQuery = it
                viewModel.updateQuery(it)
            }
        }

        // A click on the results container itself ends the activity.
        searchFragmentContainer.setOnClickListener { finish() }

        viewModel.queryData.observe(this, Observer {
            // The !! assumes queryData never emits null once observed.
            it!!.let {
                titleView.text = it.query
                searchView.setSuggestions(it.suggestions.toTypedArray())
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // These two menus are inflated before the base class adds its items, and the search menu
        // is inflated after.
        menuInflater.inflate(R.menu.menu_chromecast, menu)
        menuInflater.inflate(R.menu.menu_provider, menu)

        super.onCreateOptionsMenu(menu)

        menuInflater.inflate(R.menu.menu_search, menu)
        menu.findItem(R.id.awe_menu_search).apply {
            icon = tintHelper.getTintedDrawableFromResource(R.drawable.ab_search_normal)
            // Hands the search item to the search view so the two are linked.
            searchView.setMenuItem(this)
        }
        return true
    }

    public override fun onBackPressed() {
        // Back first closes an open search; only a press with search closed reaches the default
        // handling.
        if (searchView.isSearchOpen) {
            searchView.closeSearch()
        } else {
            super.onBackPressed()
        }
    }

    private val searchViewListener = object : MaterialSearchView.SearchViewListener {
        override fun onSearchViewShown() {/*No-op*/}

        /**
         * If we don't have a query, then we should finish this activity.  If we do have
         * a query then we are in the results state and a click on the search title re-opens
         * the search with the last query.
         */
        override fun onSearchViewClosed() {
            if (viewModel.queryData.value?.query == null) {
                Timber.d("onSearchViewClosed, finish")
                finish()
            }
        }
    }

    private val queryTextListener = object : MaterialSearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            // A query equal to the trigger string throws before analytics or the view model see
            // it.
            if (query == getString(R.string.awe_crashlytics_trigger_text)) {
                throw RuntimeException(query)
            }
            analyticsEventBus.post(SearchResultPageEvent("SEARCH_RESULTS", query))
            // For example, an empty submission stores null here, so nothing is saved, yet
            // updateQuery still receives the empty string.
            lastQuery = if (query.isEmpty()) null else query
            viewModel.updateQuery(query)
            // Returning false leaves the search view's own submit handling in place.
            return false
        }

        // Typing is not handled here; suggestions come only from queryData.
        override fun onQueryTextChange(newText: String) = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is written when no non-empty query was submitted, so the restore branch finds no
        // key.
        lastQuery?.let { outState.putString(STATE_QUERY, it) }
    }

    override fun getPageId(): String? = "SEARCH"
}

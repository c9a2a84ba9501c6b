/*
 * Shows a feed picker screen: a ViewPager with one tab per FeedPickerTab value, under a toolbar
 * with a refresh menu item and, sometimes, a back arrow. onCreate must run setContentView first,
 * because the bindView-backed viewPager and the findViewById lookups read views from that layout.
 * AppConfig and FeedPickerPreferences are fetched lazily from the IoC container on first use.
 * Pressing refresh swaps in a new FeedAdapter, so the page fragments are built again.
 */
package com.torlator.awe.feed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View

import com.torlator.awe.R
import com.torlator.awe.config.AppConfig
import com.torlator.awe.config.FeedPickerPreferences
import com.torlator.utils.bindView
import com.syladex.awe.core.ioc.IocContainerManager

class FeedPickerActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context) = Intent(context, FeedPickerActivity::class.java)
    }

    /**
     * Fetched on first access, which happens in setUpToolbar when the subtitle is set.
     */
    private val appConfig: AppConfig by lazy {
        IocContainerManager.getInstance().iocContainer.get(AppConfig::class.java)
    }
    private val pickerPreferences: FeedPickerPreferences by lazy {
        IocContainerManager.getInstance().iocContainer.get(FeedPickerPreferences::class.java)
    }

    private val viewPager by bindView<ViewPager>(R.id.awe_feedpicker_viewpager)
    /**
     * Consumes only the refresh item; any other item returns false, so it is left unhandled here.
     */
    private val onMenuClickListener = object : Toolbar.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            val consumed = item.itemId == R.id.dev_menu_refresh
            if (consumed) {
                // Rebuild the adapter so the tabs reload, keeping the selected page.
                val currentItem = viewPager.currentItem
                viewPager.adapter = FeedAdapter(supportFragmentManager)
                // Setting a new adapter sends the pager back to the first page, so the saved index
                // is put back; on ENVIRONMENT (index 1) the pager stays on index 1.
                viewPager.currentItem = currentItem
            }
            return consumed
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.awe_activity_pick_feed)
        // Whether a base URL is already set decides if the back arrow is added.
        setUpToolbar(pickerPreferences.isBaseUrlSet())

        viewPager.adapter = FeedAdapter(supportFragmentManager)
        val tabLayout = findViewById<TabLayout>(R.id.dev_feed_picker_tablayout)
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter has to
        // be set before this call.
        tabLayout.setupWithViewPager(viewPager)
    }

    private fun setUpToolbar(showBackButton: Boolean) {
        val toolbar = findViewById<Toolbar>(R.id.awe_toolbar_container)
        toolbar.title = "Select a feed"
        toolbar.subtitle = appConfig.brand()
        toolbar.inflateMenu(R.menu.dev_menu_refresh)
        toolbar.setOnMenuItemClickListener(onMenuClickListener)

        // With no base URL set, the toolbar gets no navigation icon and no handler.
        if (showBackButton) {
            toolbar.setNavigationIcon(R.drawable.ic_back_arrow)
            toolbar.setNavigationOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    this@FeedPickerActivity.finish()
                }
            })
            toolbar.setNavigationContentDescription(R.string.navigate_up_content_description)
        }
    }

    /**
     * Builds one fragment per FeedPickerTab constant, in the enum's declaration order.
     */
    class FeedAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager) {

        private val tabs = FeedPickerTab.values()

        override fun getItem(position: Int): FeedPickerFragment {
            return FeedPickerFragment.newInstance(tabs[position])
        }

        override fun getCount(): Int {
            return tabs.size
        }

        override fun getPageTitle(position: Int): String {
            // Titles come from the enum names, so NAME shows as "BY NAME" and ENVIRONMENT as "BY
            // ENVIRONMENT".
            return "BY " + tabs[position].name
        }
    }
}

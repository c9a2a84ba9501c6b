/*
 * A ConstraintLayout that inflates the show-details top section, fixes its own height as a
 * percentage of the display height, and fills its child views from a Show. Construction inflates
 * the layout before the view fields declared after init look up their children. onFinishInflate
 * then sets the info and blog icons, using the tint helper outside edit mode. setShow runs on the
 * main thread. It binds the texts, reveals the blog, info and sponsor views only when their data
 * exists, and pings ad stats when a sponsor is present. The helpers are fetched lazily from the
 * IoC container.
 */
package com.torlator.awe.ui.showdetails

import android.content.Context
import android.support.annotation.AttrRes
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.torlator.awe.R
import com.torlator.awe.ShowDetailsActivity
import com.torlator.awe.ads.AdCallbackHelper
import com.torlator.awe.dialogs.DefaultDialogFragment
import com.torlator.awe.navigation.action.WebNavigationAction
import com.torlator.utils.makeVisible
import com.torlator.utils.setTextOrGone
import com.torlator.utils.toDisplaySize
import com.torlator.utils.loadUrl
import com.syladex.awe.android.util.Threads
import com.syladex.awe.atc.v5.legacy.model.asset.Show
import com.syladex.awe.atc.v5.legacy.model.config.ad.AppLocation
import com.syladex.awe.core.ioc.IocContainerManager
import com.syladex.awe.core.navigation.NavigationAgent
import com.syladex.awe.core.uic.utils.TintHelper

class ShowInfoContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DIALOG_FRAGMENT_TAG = "DIALOG_FRAGMENT_TAG"
    }

    /**
     * Computed on first use and then cached for this instance, so later measures reuse the same
     * pixel height.
     */
    private val containerHeight by lazy { calculateHeight() }
    private val adCallbackHelper by lazy { IocContainerManager.getInstance().iocContainer[AdCallbackHelper::class.java] }
    private val tintHelper by lazy { IocContainerManager.getInstance().iocContainer[TintHelper::class.java] }
    private val navigationAgent by lazy { IocContainerManager.getInstance().iocContainer[NavigationAgent::class.java] }

    /**
     * This block must stay above the findViewById fields, since Kotlin runs initializers in
     * declaration order. Placed after them, the lookups would find no children.
     */
    init {
        LayoutInflater.from(context).inflate(
            R.layout.include_show_details_top_container, this)
    }

    private val snipe: TextView = findViewById(R.id.awe_showdetail_featuredsnipe)
    private val title: TextView = findViewById(R.id.awe_showdetail_featuredtitle)
    private val subTitle: TextView = findViewById(R.id.awe_showdetail_subtitle)
    private val infoToggle: ImageView = findViewById(R.id.awe_showdetail_infotoggle)
    private val blogButton: ImageView = findViewById(R.id.awe_showdetail_blog)
    private val sponsorText: TextView = findViewById(R.id.awe_showdetail_sponsortext)
    private val sponsorImage: ImageView = findViewById(R.id.awe_showdetail_sponsorimage)

    private fun calculateHeight(): Int {
        // Example: a percent of 40 on a 1920 px tall display gives 40 / 100.0 * 1920 = 768.0,
        // truncated to 768. Dividing by 100.0 keeps the fraction, where integer division would
        // give 0 for any percent under 100.
        return (resources.getInteger(R.integer.top_show_detail_container_height_percent) / 100.0 * context.toDisplaySize().y).toInt()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // In the layout editor the parent's height spec is used unchanged. Otherwise the height is
        // forced to exactly containerHeight whatever the parent offers, while the width is
        // measured normally.
        if (isInEditMode) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(containerHeight, View.MeasureSpec.EXACTLY))
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Edit mode reads the drawable directly instead of going through the container's tint
        // helper. A null result throws here instead of leaving the icon empty.
        val infoNormalDrawable = if (isInEditMode) {
            ContextCompat.getDrawable(context, R.drawable.show_details_cta_info_normal)
                ?: throw IllegalArgumentException("The returned drawable is null.")
        } else {
            tintHelper.getTintedDrawableFromResource(R.drawable.show_details_cta_info_normal)
        }

        infoToggle.setImageDrawable(infoNormalDrawable)
        blogButton.setImageDrawable(if (isInEditMode) {
            ContextCompat.getDrawable(context, R.drawable.ic_blog_normal)
        } else {
            tintHelper.buildPressedDrawable(R.drawable.ic_blog_normal, R.drawable.ic_blog_pressed)
        })
    }

    fun setShow(show: Show) {
        Threads.assertMainThread()

        // Load blog icon and show blog on press
        if (!show.blogUrl.isNullOrEmpty()) {
            blogButton.makeVisible()
            blogButton.setOnClickListener {
                navigationAgent.navigate(WebNavigationAction(context, null, show.blogUrl))
            }
        }

        // Only the first snipe is shown. A null or empty list gives null, which goes to
        // setTextOrGone.
        val featuredSnipe = show.snipes?.firstOrNull()

        snipe.setTextOrGone(featuredSnipe?.name)
        title.setTextOrGone(show.generalInfo.title)
        subTitle.setTextOrGone(show.generalInfo.subtitle)

        // Show info icon that opens the description in a dialog
        if (!show.generalInfo.description.isNullOrEmpty()) {
            infoToggle.makeVisible()
            infoToggle.setOnClickListener {
                // The cast requires the context to be a ShowDetailsActivity; any other context
                // throws ClassCastException when the icon is tapped.
                DefaultDialogFragment.Builder(context)
                    .message(show.generalInfo.description)
                    .build()
                    .showWithActivity(context as ShowDetailsActivity, DIALOG_FRAGMENT_TAG)
            }
        }

        // Fetch and set sponsor logo
        show.sponsors?.firstOrNull()?.let { sponsor ->
            sponsorText.makeVisible()
            // Only the first sponsor is used; with none, both the sponsor views and the stats ping
            // are skipped. The ping's errors are absorbed by onErrorComplete, and its Disposable
            // is discarded.
            sponsorImage.loadUrl(sponsor.url)

            // Track impression on the ad
            adCallbackHelper.pingAdStats(AppLocation.SHOW, show.adParameters)
                .onErrorComplete()
                .subscribe()
        }

        // Redraw and relayout follow the text and visibility changes so that newly shown views are
        // measured and placed.
        invalidate()
        requestLayout()
    }
}

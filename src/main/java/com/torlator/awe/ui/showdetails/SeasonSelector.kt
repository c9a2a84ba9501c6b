/*
 * A FrameLayout that lets the user pick a season and publishes the choice to subscribers.
 * setSeason shows a static label for one season, a spinner for several, or nothing for none. Every
 * path reaches selectSeason, which records the season number and pushes the season into a
 * BehaviorRelay exposed as seasonChanges. The expanded flag and the selected number survive view
 * recreation, so a later setSeason call selects the same season again. setSeason must run on the
 * main thread after inflation.
 */
package com.torlator.awe.ui.showdetails

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.TextView
import com.torlator.awe.R
import com.torlator.utils.bindView
import com.torlator.utils.makeGone
import com.torlator.utils.makeVisible
import com.torlator.utils.makeVisibleIf
import com.syladex.awe.android.util.Threads
import com.syladex.awe.android.widget.listener.SimpleOnItemSelectedListener
import com.syladex.awe.atc.v5.legacy.model.asset.subitem.Season
import com.syladex.awe.core.ioc.IocContainerManager
import com.syladex.awe.core.uic.utils.TintHelper
import com.google.auto.value.AutoValue
import com.google.common.base.Optional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import timber.log.Timber

class SeasonSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tintHelper: TintHelper by lazy {
        IocContainerManager.getInstance()
            .iocContainer
            .get(TintHelper::class.java)
    }

    /**
     * A BehaviorRelay replays its latest value, so a late subscriber still gets the current
     * season; Optional carries "no season" because RxJava 2 relays reject null.
     */
    private val seasonRelay: BehaviorRelay<Optional<Season>> = BehaviorRelay.create()
    /**
     * Each subscriber skips a season equal to the one it just received, so calling setSeason again
     * with the same season does not emit again.
     */
    val seasonChanges: Observable<Optional<Season>>
        get() = seasonRelay.distinctUntilChanged()
    private var isSpinnerExpanded: Boolean = false
    /**
     * Restored after recreation so setSeason can select the same season in the new spinner.
     */
    private var selectedSeasonNumber: String? = null

    private val spinner: SeasonSpinner by bindView(R.id.awe_showdetail_filterspinner)
    private val text: TextView by bindView(R.id.awe_showdetail_filterstatictext)

    /**
     * Fires both for user picks and for setSelection calls; it assumes the spinner's adapter holds
     * Season items.
     */
    private val onItemSelectedListener = object : SimpleOnItemSelectedListener() {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            val season = parent.getItemAtPosition(position) as Season
            selectSeason(season)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The layout editor skips inflation; spinner and text exist only after this inflate
        // attaches the children to this view.
        if (!isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.include_show_detail_season_selector, this, true)
            spinner.background = tintHelper.getTintedDrawableFromResource(R.drawable.spinner_normal)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        return SavedState.create(superState, isSpinnerExpanded, selectedSeasonNumber)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // State that is not ours goes to the superclass unchanged.
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState())
            isSpinnerExpanded = state.isSpinnerExpanded()
            selectedSeasonNumber = state.selectedSeasonNumber()
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setSeason(seasons: List<Season>) {
        Threads.assertMainThread()
        // number is a String, so the sort is lexicographic: "1","2","9","10" sorts to
        // "1","10","2","9", and reversed gives "9","2","10","1". The list is sorted lazily, so an
        // empty list is never sorted.
        val sorted by lazy { seasons.sortedBy { it.number }.reversed() }
        // Both views start hidden, and at most one branch below shows one of them again.
        makeGone(spinner)
        makeGone(text)

        // A single season is selected at once, and a blank number hides the label.
        if (seasons.size == 1) {
            val season = sorted[0].number
            makeVisibleIf(text) { season.isNotBlank() }
            text.text = "Season $season"
            selectSeason(sorted[0])
        } else if (seasons.size > 1) {
            makeVisible(spinner)

            spinner.setSeasonList(sorted)
            spinner.onItemSelectedListener = onItemSelectedListener

            // Index 0 is the first entry after the reverse sort; if the saved number is not in the
            // list, indexOfFirst returns -1 and the selection is left as it is.
            var selectedIndex = 0
            if (selectedSeasonNumber != null) {
                selectedIndex = sorted.indexOfFirst { season -> season.number == selectedSeasonNumber }
            }
            if (selectedIndex != -1) {
                spinner.setSelection(selectedIndex)
            }
            // post delays the click until the spinner is laid out; clearing the flag keeps later
            // setSeason calls from opening it again.
            if (isSpinnerExpanded) {
                spinner.post {
                    spinner.performClick()
                }
                isSpinnerExpanded = false
            }
        } else {
            Timber.d("There is no seasons to select from, season List: $seasons")
            // Emits an absent value so subscribers learn that no season is selected.
            selectSeason(null)
        }
    }

    private fun selectSeason(season: Season?) {
        Timber.d("[selectSeason] On season $season selected")
        // The number is stored before emitting, so a save during emission already holds it.
        selectedSeasonNumber = season?.number
        seasonRelay.accept(Optional.fromNullable(season))
    }

    /**
     * Saved state of the widget.
     */
    @AutoValue
    abstract class SavedState : Parcelable {
        abstract fun isSpinnerExpanded(): Boolean
        abstract fun selectedSeasonNumber(): String?
        abstract fun superState(): Parcelable?

        companion object {
            fun create(
                superState: Parcelable?,
                isSpinnerExpanded: Boolean,
                selectedSeasonNumber: String?
            ): SavedState {
                // Argument order must match the AutoValue-generated constructor: superState,
                // expanded flag, season number.
                return AutoValue_SeasonSelector_SavedState(superState, isSpinnerExpanded, selectedSeasonNumber)
            }
        }
    }
}

/*
 * Shows watchlist add and remove menu items for one asset and keeps them in step with its
 * subscription status. updateAsset finds a handler whose canHandle accepts the asset and pipes its
 * isSubscribed result into statusData. inflateMenuItems wires the item clicks to subscribe or
 * unsubscribe and sets item visibility from the latest status. A click runs the handler's
 * operation, then re-reads the status on the IO scheduler into the same live data. Clicks do
 * nothing until updateAsset has been called.
 */
package com.torlator.awe.ui.watchlist

import android.arch.lifecycle.LiveData
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuInflater
import com.torlator.awe.R
import com.torlator.utils.ConsumerLiveData
import com.torlator.utils.DisposableViewModel
import com.torlator.utils.subscribeOnIoScheduler
import com.syladex.awe.atc.v5.legacy.model.asset.BaseFullAsset
import com.syladex.awe.core.uic.utils.TintHelper
import io.reactivex.Completable
import timber.log.Timber

class WatchlistMenuViewModel constructor(
    actionHandlers: WatchlistMenuActionHandlers,
    private val tintHelper: TintHelper
) : DisposableViewModel() {

    companion object {

        /**
         * Shows exactly one of the two toolbar items, so true hides add and shows remove; a
         * missing toolbar or item is skipped.
         */
        fun updateItemVisibility(activity: FragmentActivity, isSubscribed: Boolean) {
            activity.findViewById<Toolbar>(R.id.awe_toolbar_container)?.let { toolbar ->
                toolbar.menu.findItem(R.id.menu_watchlist_add)?.let { addItem ->
                    addItem.isVisible = !isSubscribed
                }
                toolbar.menu.findItem(R.id.menu_watchlist_remove)?.let { removeItem ->
                    removeItem.isVisible = isSubscribed
                }
            }
        }
    }

    private val _statusData = ConsumerLiveData<Boolean>()
    val statusData: LiveData<Boolean> = _statusData

    /**
     * Held as a set, so equal handlers collapse into one and lookups take the first match in set
     * iteration order.
     */
    private val handlers = HashSet(actionHandlers)
    /**
     * Stays null until updateAsset runs; while null, alterStatus returns false.
     */
    private var asset: BaseFullAsset? = null

    fun inflateMenuItems(menu: Menu, inflater: MenuInflater) {
        // Inflating only when the add item is absent keeps repeated calls from adding duplicate
        // items.
        if (menu.findItem(R.id.menu_watchlist_add) == null) {
            Timber.d("inflate menu")
            inflater.inflate(R.menu.menu_watchlist_subscription, menu)
        }

        menu.findItem(R.id.menu_watchlist_add)?.let { item ->
            item.icon = tintHelper.getTintedDrawableFromResource(R.drawable.ab_watchlist_add_normal)
            item.setOnMenuItemClickListener {
                return@setOnMenuItemClickListener subscribe()
            }
            // Before any status arrives, both items stay hidden; a false status shows only add.
            item.isVisible = statusData.value?.let { result -> !result } ?: false
        }
        menu.findItem(R.id.menu_watchlist_remove)?.let { item ->
            item.icon =
                    tintHelper.getTintedDrawableFromResource(R.drawable.ab_watchlist_remove_normal)
            item.setOnMenuItemClickListener {
                return@setOnMenuItemClickListener unsubscribe()
            }
            item.isVisible = statusData.value ?: false
        }
    }

    fun updateAsset(asset: BaseFullAsset) {
        this.asset = asset
        // If no handler accepts the asset, nothing is subscribed and statusData keeps its last
        // value.
        handlers.firstOrNull { it.canHandle(asset) }?.isSubscribed(asset)
                ?.subscribe(_statusData)?.let { disposables.add(it) }
    }

    private fun subscribe(): Boolean {
        return alterStatus { handler, asset -> handler.subscribe(asset) }
    }

    private fun unsubscribe(): Boolean {
        return alterStatus { handler, asset -> handler.unsubscribe(asset) }
    }

    private fun alterStatus(
        operation: (handler: WatchlistMenuActionHandler, asset: BaseFullAsset) -> Completable
    ): Boolean {
        asset?.let { asset ->
            handlers.firstOrNull { it.canHandle(asset) }?.let { handler ->
                val disposable = operation.invoke(handler, asset).andThen(handler.isSubscribed(asset))
                        .subscribeOnIoScheduler().subscribe(_statusData)
                // Clearing before adding leaves only this newest status stream tracked, replacing
                // the one added by updateAsset or an earlier click.
                disposables.clear()

                disposables.addAll(disposable)
                // True marks the click as handled; false is returned when there is no asset or no
                // handler accepts it.
                return true
            }
        }
        return false
    }
}

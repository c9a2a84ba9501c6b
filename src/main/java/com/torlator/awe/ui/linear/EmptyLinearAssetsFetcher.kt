/*
 * Emits an empty asset list on the IO scheduler, or the generated debug schedule when the
 * LINEAR_POPULATE_SCHEDULE_DEBUG_INFO dev option is set. Because fromCallable defers its body, the
 * option is read again on every subscription.
 */
package com.torlator.awe.ui.linear

import com.torlator.utils.subscribeOnIoScheduler
import com.syladex.awe.core.linear.LinearAsset
import com.syladex.awe.core.linear.LinearAssetsFetcher
import com.syladex.awe.core.options.dev.DevOptions

import io.reactivex.Single

class EmptyLinearAssetsFetcher(private val devOptions: DevOptions) : LinearAssetsFetcher {
    override fun retrieveAssets(): Single<List<LinearAsset>> = Single.fromCallable {
        if (devOptions.getValueOr(DevOptions.LINEAR_POPULATE_SCHEDULE_DEBUG_INFO, false)) {
            createDebugAssets()
        } else {
            emptyList()
        }
    }.subscribeOnIoScheduler()
}

/*
 * Starts Urban Airship when the application is created and keeps its push tags in step with the
 * user's favored containers. onApplicationCreated calls takeOff with this object as the ready
 * callback, then subscribes to watchlist container changes. Each change is resolved to base
 * containers and turned into a tag set by the tag creator, and setTags applies it. onAirshipReady
 * enables user notifications and runs each configurator. The subscription is kept until
 * onApplicationTerminated disposes it.
 */
package com.torlator.awe.notification.urban

import android.app.Application

import com.torlator.awe.notification.PushNotificationManager
import com.torlator.awe.notification.urban.integration.UrbanAirshipConfigurators
import com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher
import com.syladex.awe.core.watchlist.WatchlistAgent
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UAirship

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import timber.log.Timber

class UrbanAirshipPushManager(
        private val options: AirshipConfigOptions,
        private val watchlistAgent: WatchlistAgent,
        val fetcher: AssetFetcher,
        private val configurators: UrbanAirshipConfigurators,
        private val tagCreator: UrbanAirshipTagCreator = DEFAULT_TAG_CREATOR
) : PushNotificationManager, UAirship.OnReadyCallback {
    private var disposable: Disposable? = null

    /**
     * In the chain below, switchMapSingle drops a lookup still running when a newer change
     * arrives, so stale tags cannot overwrite newer ones. onErrorComplete skips a container whose
     * fetch fails instead of failing the whole list.
     */
    override fun onApplicationCreated(application: Application) {
        UAirship.takeOff(application, options, this)

        // Use Observables to load asset details and set Urban Airship tags any time user's watchlist is changed.
        // NOTE. Currently this just looks at tags for watchlisted containers. This should maybe also check for watchlisted items.
        disposable = watchlistAgent.favoredContainerChanges
                .switchMapSingle { Observable.fromIterable(it)
                        .flatMapMaybe { containerId -> fetcher.baseContainer(containerId).toMaybe().onErrorComplete() }
                        .toList()
                }
                .map { tagCreator.create(it) }
                .doOnNext { Timber.d("tags: $it") }
                .subscribe { setTags(it) }
    }

    private fun setTags(tags: Set<String>) {
        // Tags that arrive while Airship is not flying are only logged. They are not queued or
        // retried.
        if (UAirship.isFlying()) {
            UAirship.shared().pushManager.setTags(tags)
        } else {
            Timber.w("UrbanAirship not configured!")
        }
    }

    override fun onAirshipReady(uAirship: UAirship) {
        val pushManager = uAirship.pushManager
        Timber.v("[onAirshipReady] Urban Airship Channel ID: " + pushManager.channelId)
        pushManager.userNotificationsEnabled = true

        configurators.forEach { configurator -> configurator.configure(uAirship) }
    }

    override fun onApplicationTerminated() {
        disposable?.dispose()
    }
}

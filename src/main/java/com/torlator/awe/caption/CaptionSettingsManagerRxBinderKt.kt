@file:JvmName("CaptionSettingsManagerRxBinderKt")

package com.torlator.awe.caption

import android.view.accessibility.CaptioningManager
import com.torlator.awe.caption.settings.CaptionSettingsManager
import com.torlator.awe.caption.settings.SimpleCaptionSettingsChangeListener
import com.google.common.base.Optional
import io.reactivex.Observable
import java.util.Locale

/**
 * Binds caption settings changes to an ObservableEmitter.
 * @return Observable that emits current Boolean of enabled state.
 */
fun CaptionSettingsManager.enabledStates(): Observable<Boolean> {
    // The Observable only emits when the enabled state changes through this listener. It never
    // completes on its own, so subscribers must dispose it to unregister.
    return Observable.create { emitter ->
        val captionEnabledSettingsChangeListener = object : SimpleCaptionSettingsChangeListener() {
            override fun onEnabledChanged(enabled: Boolean) {
                emitter.onNext(enabled)
            }
        }

        // The cancellable is registered before the listener is added, so disposing the Observable
        // removes this listener. Each subscriber gets its own listener.
        emitter.setCancellable { removeSettingsChangeListener(captionEnabledSettingsChangeListener) }
        addSettingsChangeListener(captionEnabledSettingsChangeListener)
    }
}


/**
 * Binds caption settings changes to an ObservableEmitter.
 * @return Observable that emits current Optional of the caption Locale.
 */
fun CaptionSettingsManager.locales(): Observable<Optional<Locale>> {
    return Observable.create { emitter ->
        val localeSettingsChangeListener = object : SimpleCaptionSettingsChangeListener() {
            override fun onLocaleChanged(locale: Locale?) {
                // RxJava 2 rejects null items, so a null locale is sent as an absent Optional
                // instead.
                emitter.onNext(Optional.fromNullable(locale))
            }
        }

        emitter.setCancellable { removeSettingsChangeListener(localeSettingsChangeListener) }
        addSettingsChangeListener(localeSettingsChangeListener)
    }
}


/**
 * Binds caption settings changes to an ObservableEmitter.
 * @return Observable that emits current Float of font scale.
 */
fun CaptionSettingsManager.fontScales(): Observable<Float> {
    return Observable.create { emitter ->
        val fontScaleChangeListener = object : SimpleCaptionSettingsChangeListener() {
            override fun onFontScaleChanged(fontScale: Float) {
                emitter.onNext(fontScale)
            }
        }

        // Disposing the Observable unregisters this listener, the same as for the other caption
        // streams.
        emitter.setCancellable { removeSettingsChangeListener(fontScaleChangeListener) }
        addSettingsChangeListener(fontScaleChangeListener)
    }
}


/**
 * Binds caption settings changes to an ObservableEmitter.
 * @return Observable that emits current CaptioningManager.CaptionStyle of the user style.
 */
fun CaptionSettingsManager.captionStyles(): Observable<CaptioningManager.CaptionStyle> {
    return Observable.create { emitter ->
        val captionStyleChangeListener = object : SimpleCaptionSettingsChangeListener() {
            override fun onUserStyleChanged(userStyle: CaptioningManager.CaptionStyle) {
                emitter.onNext(userStyle)
            }
        }

        emitter.setCancellable { removeSettingsChangeListener(captionStyleChangeListener) }
        addSettingsChangeListener(captionStyleChangeListener)
    }
}

/*
 * Copies an AnswersContentEventData into an Answers ContentViewEvent, mapping assetId to content
 * id, title to name and type to type, then logs it.
 */
package com.torlator.awe.analytics.implementation.fabric

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent

import timber.log.Timber

class FabricAnswersController(
    private val answers: Answers = Answers.getInstance()
) {
    fun logContentView(contentEventData: AnswersContentEventData) {
        val event = ContentViewEvent()
        event.putContentId(contentEventData.assetId)
        event.putContentName(contentEventData.title)
        event.putContentType(contentEventData.type)
        Timber.v("[logContentView] ContentView: $event")
        answers.logContentView(event)
    }
}

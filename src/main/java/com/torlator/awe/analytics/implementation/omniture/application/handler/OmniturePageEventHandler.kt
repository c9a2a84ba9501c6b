/*
 * Sends page views as Omniture state posts, each titled by OmniturePageEventTitleMapper. Only page
 * ids the mapper returns a title for are handled, and both canHandle and handle ask the mapper, so
 * its answers must stay consistent. Sign-in and MVPD selector pages get extra pass fields, and
 * search result pages get the query. The assembler's module field is added last, just before
 * posting.
 */
package com.torlator.awe.analytics.implementation.omniture.application.handler

import com.torlator.awe.analytics.event.AdobePassSignInPageEvent
import com.torlator.awe.analytics.event.AnalyticsEvent
import com.torlator.awe.analytics.event.PageEvent
import com.torlator.awe.analytics.event.SearchResultPageEvent
import com.torlator.awe.analytics.implementation.omniture.ContextDataAssembler
import com.torlator.awe.analytics.implementation.omniture.OmnitureAnalyticsController
import com.torlator.awe.analytics.implementation.omniture.OmnitureConfig
import com.torlator.awe.analytics.implementation.omniture.application.OmnitureEventHandler
import com.torlator.awe.analytics.implementation.omniture.application.OmniturePageEventTitleMapper

class OmniturePageEventHandler(
        private val config: OmnitureConfig,
        private val contextDataAssembler: ContextDataAssembler,
        private val pageEventTitleMapper: OmniturePageEventTitleMapper
) : OmnitureEventHandler {

    override fun canHandle(analyticsEvent: AnalyticsEvent): Boolean =
            analyticsEvent is PageEvent && pageEventTitleMapper.getTitle(analyticsEvent.pageId) != null

    override fun handle(analyticsEvent: AnalyticsEvent) {
        if (analyticsEvent is PageEvent) {
            pageEventTitleMapper.getTitle(analyticsEvent.pageId)?.let { title ->
                val data = contextDataAssembler.newContextData()
                data.put("title", title)

                // For these three page ids, the brand name and a per-page TRUE flag are added. For
                // example, SELECTOR_FULL sets passmvpdselectoralt to TRUE.
                if (setOf("SELECTOR", "SELECTOR_FULL", "SIGN_IN").contains(analyticsEvent.pageId)) {
                    data.put("passnetwork", config.brandName)
                    getAuthFlag(analyticsEvent.pageId)?.let { name -> data.put(name, "TRUE") }
                    // A SIGN_IN page is handled as an AdobePassSignInPageEvent, and passmvpd is
                    // written only when its mvpdDetail is non-null.
                    if (analyticsEvent.pageId == "SIGN_IN") {
                        (analyticsEvent as AdobePassSignInPageEvent).mvpdDetail?.let {
                            data.put("passmvpd", it.displayName)
                        }
                    }
                }

                if (analyticsEvent is SearchResultPageEvent) {
                    // A null query is sent as an empty search term.
                    data.put("searchterm", analyticsEvent.query ?: "")
                }

                contextDataAssembler.addModuleField(data)
                OmnitureAnalyticsController.postState(title, data)
            }
        }
    }

    /**
     * Returns the flag key for a pass page, or null for any other id, in which case no flag is
     * written.
     */
    private fun getAuthFlag(pageId: String): String? {
        return when (pageId) {
            "SELECTOR_FULL" -> "passmvpdselectoralt"
            "SELECTOR" -> "passmvpdselector"
            "SIGN_IN" -> "passsignin"
            else -> null
        }
    }
}

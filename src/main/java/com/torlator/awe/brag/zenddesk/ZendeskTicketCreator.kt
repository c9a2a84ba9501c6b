package com.torlator.awe.brag.zenddesk

import com.torlator.awe.brag.zenddesk.model.TicketCreation
import com.torlator.awe.brag.zenddesk.model.ZendeskFeedback

/**
 * Turns the feedback the user entered into the ticket sent to Zendesk.
 */
interface ZendeskTicketCreator {
    fun create(feedback: ZendeskFeedback): TicketCreation
}

/*
 * The dialog's host gets the built feedback on send, or a call on cancel.
 */
package com.torlator.awe.brag

import com.torlator.awe.brag.zenddesk.model.ZendeskFeedback

interface BragFeedbackListener {

    fun onSubmitFeedback(feedback: ZendeskFeedback)

    fun onCancelFeedback()
}

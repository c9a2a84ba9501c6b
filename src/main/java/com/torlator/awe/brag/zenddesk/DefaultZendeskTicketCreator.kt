package com.torlator.awe.brag.zenddesk

import android.content.Context
import android.os.Build

import com.torlator.awe.brag.zenddesk.model.CustomField
import com.torlator.awe.brag.zenddesk.model.Requester
import com.torlator.awe.brag.zenddesk.model.Ticket
import com.torlator.awe.brag.zenddesk.model.TicketCreation
import com.torlator.awe.brag.zenddesk.model.ZendeskFeedback
import com.torlator.awe.version.AppInfoHelper

/**
 * The ticket carries the feedback text and the user as requester, the BRAG app id as external id,
 * the package name as tag, and the app and device details in the account's custom fields.
 */
class DefaultZendeskTicketCreator(
        private val context: Context,
        private val config: ZendeskConfig,
        private val appInfoHelper: AppInfoHelper
) : ZendeskTicketCreator {

    override fun create(feedback: ZendeskFeedback): TicketCreation {
        val customFields = listOf(
                CustomField.create(CustomField.ID_APP_NAME, appInfoHelper.getAppName()),
                CustomField.create(CustomField.ID_APP_VERSION, appInfoHelper.getVersionName()),
                CustomField.create(CustomField.ID_DEVICE_MODEL, Build.MODEL),
                CustomField.create(CustomField.ID_OS_TYPE, "Android"),
                CustomField.create(CustomField.ID_OS_VERSION, Build.VERSION.RELEASE)
        )
        val ticket = Ticket.create(
                Requester.create(feedback.name(), feedback.email()),
                feedback.description(),
                config.appId,
                listOf(context.packageName),
                customFields
        )
        return TicketCreation.create(ticket)
    }
}

/*
 * Runs the rate-the-app flow as a chain of dialogs. The first prompt leads either to a rating
 * confirmation or to a feedback dialog. Dialogs are matched to their listeners by fragment tag
 * through provide. Every recorded outcome goes through completeBrag, which reports a
 * ResultBragEvent to the BragManager and closes the activity. Submitted feedback is sent as a
 * ticket in the background with Basic auth built from the configuration, and the request is
 * disposed when the activity is destroyed.
 */
package com.torlator.awe.brag

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.util.Base64

import com.torlator.awe.R
import com.torlator.awe.brag.zenddesk.ZendeskConfig
import com.torlator.awe.brag.zenddesk.ZendeskService
import com.torlator.awe.brag.zenddesk.ZendeskTicketCreator
import com.torlator.awe.brag.zenddesk.model.ZendeskFeedback
import com.torlator.awe.dialogs.BaseDialogListener
import com.torlator.awe.dialogs.DefaultDialogFragment
import com.torlator.awe.dialogs.DefaultDialogListener
import com.torlator.awe.dialogs.DialogListenerProvider
import com.torlator.base.CoreActivity
import com.torlator.utils.runInBackground
import com.torlator.utils.showIfStateNotSaved
import com.torlator.utils.toIntent

import com.syladex.awe.core.ioc.IocContainerManager

import io.reactivex.disposables.Disposable

import timber.log.Timber

class BragActivity: CoreActivity(), DialogListenerProvider, BragFeedbackListener {
    /**
     * Each dependency is resolved lazily from the IoC container on first use, so nothing is looked
     * up until a dialog or feedback path needs it.
     */
    private val bragManager: BragManager by lazy {
        IocContainerManager.getInstance().iocContainer.get(BragManager::class.java)
    }

    private val bragConfig: BragConfiguration by lazy {
        IocContainerManager.getInstance().iocContainer.get(BragConfiguration::class.java)
    }

    private val zendeskConfig: ZendeskConfig by lazy {
        IocContainerManager.getInstance().iocContainer.get(ZendeskConfig::class.java)
    }

    private val zendeskTicketCreator: ZendeskTicketCreator by lazy {
        IocContainerManager.getInstance().iocContainer.get(ZendeskTicketCreator::class.java)
    }

    private val zendeskService: ZendeskService by lazy {
        IocContainerManager.getInstance().iocContainer.get(ZendeskService::class.java)
    }

    companion object {
        /**
         * These tags name the shown dialogs and are the keys provide uses; the feedback tag has no
         * listener there.
         */
        private const val FRAGMENT_TAG_INITIAL = "FRAGMENT_TAG_INITIAL"
        private const val FRAGMENT_TAG_RATING_CONFIRMATION = "FRAGMENT_TAG_RATING_CONFIRMATION"
        private const val FRAGMENT_TAG_RATING_FEEDBACK = "FRAGMENT_TAG_RATING_FEEDBACK"
    }

    private val initialPromptListener = object : BaseDialogListener() {
        override fun onDialogPositiveClicked(dialog: DefaultDialogFragment) {
            // When the dialog has no context, nothing is shown and the flow does not advance.
            dialog.context?.run {
                DefaultDialogFragment.Builder(this)
                    .title(R.string.brag_rate_confirm_title)
                    .positiveText(R.string.brag_button_text_rate_app)
                    .neutralText(R.string.brag_button_text_not_now)
                    .negativeText(R.string.brag_button_text_not_this_version)
                    .build()
                    .showWithActivity(
                        this@BragActivity,
                        BragActivity.FRAGMENT_TAG_RATING_CONFIRMATION
                    )
            }
        }

        override fun onDialogNegativeClicked(dialog: DefaultDialogFragment) =
            BragFeedbackDialogFragment().showIfStateNotSaved(
                supportFragmentManager,
                BragActivity.FRAGMENT_TAG_RATING_FEEDBACK
            )

        override fun onDialogCancelled(dialog: DefaultDialogFragment) =
            completeBrag(BragSelection.NOT_NOW)
    }

    /**
     * Negative records NEXT_VERSION, while neutral and cancel both end as NOT_NOW through
     * onCancelFeedback.
     */
    private val ratingConfirmationListener = object : DefaultDialogListener {

        override fun onDialogPositiveClicked(dialog: DefaultDialogFragment) {
            // Tries the store URI first and falls back to the web URI when no activity can handle
            // it; either way RATE_APP is recorded.
            try {
                startActivity(bragConfig.storeUri.toIntent())
            } catch (e: ActivityNotFoundException) {
                startActivity(bragConfig.webViewUri.toIntent())
            }
            completeBrag(BragSelection.RATE_APP)
        }

        override fun onDialogNeutralClicked(dialog: DefaultDialogFragment) =
            onCancelFeedback()


        override fun onDialogNegativeClicked(dialog: DefaultDialogFragment) =
            completeBrag(BragSelection.NEXT_VERSION)

        override fun onDialogCancelled(dialog: DefaultDialogFragment) =
            onCancelFeedback()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.awe_activity_brag)

        // Only on first creation, because after recreation the fragment manager restores the
        // dialog that is already shown, and showing it again would duplicate it.
        if (savedInstanceState == null) {
            DefaultDialogFragment.Builder(this)
                .title(R.string.brag_prompt_title)
                .message(R.string.brag_please_rate)
                .positiveText(R.string.brag_button_text_rate_app)
                .negativeText(R.string.brag_button_text_feedback)
                .build()
                .showWithActivity(this, FRAGMENT_TAG_INITIAL)
        }
    }

    /**
     * Unknown tags, including the feedback tag, get null.
     */
    override fun provide(tag: String): DefaultDialogListener? = when (tag) {
        FRAGMENT_TAG_INITIAL ->
            initialPromptListener
        FRAGMENT_TAG_RATING_CONFIRMATION ->
            ratingConfirmationListener
        else ->
            null
    }

    /**
     * The selection is reported before finish so the manager learns the outcome even though the
     * activity closes.
     */
    private fun completeBrag(selection: BragSelection) {
        bragManager.onEvent(ResultBragEvent(selection))
        finish()
    }

    /**
     * Holds the in-flight ticket request so it can be disposed with the activity or replaced by a
     * later submission.
     */
    private var disposable: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending ticket result from calling completeBrag after the activity is
        // gone.
        disposable?.dispose()
    }

    override fun onSubmitFeedback(feedback: ZendeskFeedback) {
        Timber.d("[onSubmitFeedback] feedback: %s", feedback)

        val authHeader = getAuthHeaderValue(zendeskConfig.apiUsername, zendeskConfig.apiKey)
        val ticketCreation = zendeskTicketCreator.create(feedback)
        // On a repeated submit the earlier request is dropped, so only the latest result completes
        // the flow.
        disposable?.dispose()
        disposable =
            zendeskService.createTicket(authHeader, ticketCreation)
                .runInBackground()
                .subscribe(
                    { completeBrag(BragSelection.FEEDBACK) },
                    { e ->
                        Timber.w(e)
                        // On failure the error is logged and the activity closes without reporting
                        // any selection to the manager.
                        finish()
                    })
    }

    /**
     * Builds the value for Zendesk API-token Basic auth, for example username "a" and key "k" give
     * "a/token:k", which encodes to "Basic YS90b2tlbjpr"; NO_WRAP keeps the encoded text free of
     * line breaks.
     */
    private fun getAuthHeaderValue(username: String, apiKey: String): String =
        Base64.encodeToString(
            "$username/token:$apiKey".toByteArray(),
            Base64.NO_WRAP
        ).run {
            "Basic $this"
        }


    /**
     * The rating confirmation's neutral and cancel actions also end here, so all three outcomes
     * count as NOT_NOW.
     */
    override fun onCancelFeedback() =
        completeBrag(BragSelection.NOT_NOW)
}

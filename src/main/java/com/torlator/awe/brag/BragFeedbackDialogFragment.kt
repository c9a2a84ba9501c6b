/*
 * Shows a feedback form in a dialog with an email field, a message field, a send button and a
 * cancel button. The back button does nothing, but touching outside cancels. The hosting context
 * must implement BragFeedbackListener. Send checks both fields, builds a ZendeskFeedback, hands it
 * to the listener and dismisses. If either field is invalid, it shows a single toast instead.
 * Cancel, from the button or an outside touch, goes through onCancel, which dismisses the dialog
 * and notifies the listener. The email field keeps its starting text color in its tag so the focus
 * listener can restore it.
 */
package com.torlator.awe.brag

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.torlator.awe.R
import com.torlator.awe.brag.zenddesk.model.ZendeskFeedback
import com.torlator.utils.toast
import java.util.regex.Pattern

class BragFeedbackDialogFragment : DialogFragment() {

    private lateinit var feedbackListener: BragFeedbackListener

    // Marks an invalid email in the error color when focus leaves it, otherwise restores the
    // original text color stored in the view's tag.
    private val focusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        if (v is TextView) {
            // The tag holds the color saved in onViewCreated. A missing or zero tag means there is
            // nothing to restore, so the current color is kept.
            val hasDefaultColor by lazy { (v.tag as? Int ?: 0) != 0 }
            // The error color appears only when focus leaves an invalid email. Regaining focus or
            // holding a valid address brings back the saved color.
            if (hasFocus || isValidEmail(v.text)) {
                if (hasDefaultColor) v.setTextColor(v.tag as Int)
            } else {
                v.setTextColor(errorColor)
            }
        }
    }

    private lateinit var emailAddressView: EditText
    private lateinit var feedbackView: EditText
    /**
     * Set in onAttach and stays 0 until then.
     */
    private var errorColor = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement BragFeedbackListener.
        feedbackListener = context as BragFeedbackListener
        errorColor = ContextCompat.getColor(context, R.color.brag_error_color)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : AppCompatDialog(requireContext()) {
            override fun onBackPressed() {
                // intentionally a no-op: the back button does not dismiss the dialog
            }
        }
        // An outside touch cancels the dialog, which runs onCancel below and so notifies the
        // listener.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frag_brag_feedback, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        emailAddressView = view.findViewById<EditText>(R.id.awe_brag_feedbackemail).also {
            // Save the starting text color before any error coloring can replace it.
            it.tag = it.currentTextColor
            it.onFocusChangeListener = focusChangeListener
        }
        feedbackView = view.findViewById(R.id.awe_brag_feedbackentry)
        view.findViewById<View>(R.id.awe_brag_feedbacksend).setOnClickListener {
            submitFeedback()
        }
        view.findViewById<View>(R.id.awe_brag_feedbackcancel).setOnClickListener {
            // Sends the cancel button through the same onCancel path as an outside touch, so the
            // listener hears about both.
            onCancel(dialog)
        }
    }

    override fun onCancel(dialog: DialogInterface?) {
        super.onCancel(dialog)
        // The state-loss variant avoids an IllegalStateException when cancelling after the host
        // has saved its state.
        dismissAllowingStateLoss()
        feedbackListener.onCancelFeedback()
    }

    private fun submitFeedback() {
        val context = requireContext()

        val isEmailValid = isValidEmail(emailAddressView.text)
        val isFeedbackBlank = feedbackView.text.isBlank()

        when {
            // The `and` infix does not short-circuit, but both flags are already computed, so it
            // acts like `&&`.
            isEmailValid and !isFeedbackBlank -> {
                val email = emailAddressView.text.toString()
                val feedback = ZendeskFeedback.create(
                    email,
                    email,
                    feedbackView.text.toString()
                )
                feedbackListener.onSubmitFeedback(feedback = feedback)
                dismiss()
            }
            // rather than display multiple toasts if input is not valid, we display a single
            // toast that describes which input(s) is not valid.
            !isEmailValid && isFeedbackBlank -> {
                context.toast(R.string.zendesk_email_and_feedback_invalid)
            }
            // Reached only with non-blank feedback, because the case where both fields are invalid
            // matched above. The branch order matters.
            !isEmailValid -> context.toast(R.string.zendesk_email_invalid)
            // Reached only with a valid email and blank feedback.
            isFeedbackBlank -> context.toast(R.string.zendesk_feedback_invalid)
        }
    }

    /**
     * matches() requires the whole text to fit the pattern, so surrounding spaces make it fail.
     */
    private fun isValidEmail(text: CharSequence?) = emailPattern.matcher(text).matches()

    companion object {

        private val emailPattern: Pattern = Pattern.compile(
                "[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*" +
                        "(\\+[_A-Za-z0-9-]+)?" +
                        "@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*" +
                        "(\\.[A-Za-z]{2,})"
        )
    }
}

package com.syladex.awe.core.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.support.annotation.StringRes
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.syladex.awe.core.R
import kotlin.jvm.JvmOverloads

/** Standardized widget to show busy/error/offline state in the center of page. */
class InlineFeedbackLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val progressView: View
    private val messageText: TextView
    private val buttonText: TextView
    var onButtonClickListener: View.OnClickListener? = null

    init {
        @Suppress("LeakingThis")
        LayoutInflater.from(context).inflate(R.layout.include_inline_feedback, this)
        progressView = findViewById<View>(R.id.awe_global_progressbar)
        messageText = findViewById<TextView>(R.id.awe_inlineerror_message)
        buttonText = findViewById<TextView>(R.id.awe_inlineerror_reconnectmessage)
        // Reads the property at click time, so the listener can be set or replaced later. With no
        // listener, clicks do nothing.
        buttonText.setOnClickListener { onButtonClickListener?.onClick(it) }
    }

    /** Show progress; busy indicator means a load is in progress. */
    fun showProgress() {
        // Hides the message and the button so that only the busy indicator shows.
        messageText.visibility = View.GONE
        buttonText.visibility = View.GONE
        progressView.visibility = View.VISIBLE
    }

    /** Show or hide the button based on whether you provided a listener. */
    fun showButton(visible: Boolean = true) {
        // The button stays hidden without a listener, even when visible is true, since a click
        // would do nothing.
        if (visible && onButtonClickListener != null) {
            buttonText.visibility = View.VISIBLE
        } else {
            buttonText.visibility = View.GONE
        }
    }

    /** Show the given message, but if requested check for connectivity before showing the error. Disable progress. */
    fun showMessage(message: CharSequence, checkConnectivity: Boolean = false) {
        // Lazy, so the connectivity service is queried only when checkConnectivity is true,
        // because && short-circuits otherwise.
        val isConnected by lazy {
            val connectivityManager =
                context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network the result is null, which is not CONNECTED, so that case
            // counts as offline.
            connectivityManager.activeNetworkInfo?.state == NetworkInfo.State.CONNECTED
        }
        // When offline, the connection error replaces the caller's message.
        val newMessage = if (checkConnectivity && !isConnected) context.getText(R.string.awe_connection_error) else message
        messageText.text = newMessage
        messageText.visibility = View.VISIBLE
        // The button's visibility is left unchanged; callers set it with showButton.
        progressView.visibility = View.GONE
    }

    /** Show the given message from string resource, but if requested check for connectivity before showing the error. Disable progress. */
    fun showMessage(@StringRes messageRes: Int, checkConnectivity: Boolean = false) {
        showMessage(context.getText(messageRes), checkConnectivity)
    }

    /** Show standard error message, or connectivity error if requested and not connected; disable progress. */
    fun showStandardErrorMessage(checkConnectivity: Boolean = false) {
        showMessage(R.string.page_is_not_available_message, checkConnectivity)
    }

    /** Show "there is no connectivity" message; disable progress. */
    fun showNoConnectivityMessage() {
        // No connectivity check, since the message is already the connection error.
        showMessage(R.string.awe_connection_error)
    }
}

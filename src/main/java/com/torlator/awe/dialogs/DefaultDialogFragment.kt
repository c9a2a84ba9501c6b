package com.torlator.awe.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.support.annotation.StringRes
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v7.app.AppCompatActivity
import android.support.v7.app.AppCompatDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.torlator.awe.R
import com.torlator.utils.setTextOrGone
import com.syladex.awe.core.ioc.IocContainerManager
import com.syladex.awe.core.uic.UicLayoutInflaterFactory
import com.google.auto.value.AutoValue

import timber.log.Timber

/**
 * A simple Dialog with a singular short message body as well as multiple actions
 */
class DefaultDialogFragment : DialogFragment(), View.OnClickListener {

    private lateinit var parameters: Parameters

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are only set by Builder.build, so a fragment created any other way fails here.
        val arguments = arguments
                ?: throw IllegalArgumentException("Arguments are null. Please supply a parcelable with key '$ARGS_PARAMETERS'")
        // Arguments survive recreation, so parameters are restored from them on every onCreate.
        parameters = arguments.getParcelable(ARGS_PARAMETERS)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : AppCompatDialog(requireContext()) {

            // Back press closes the dialog only when cancellable.
            override fun onBackPressed() {
                if (parameters.isCancellable()) {
                    super.onBackPressed()
                }
            }
        }

        // The layout supplies its own title view, so the window title is hidden.
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        // Touch outside follows the same flag as back press.
        dialog.setCanceledOnTouchOutside(parameters.isCancellable())

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.awe_frag_simple_dialog, container, false)

        val titleText = rootView.findViewById<TextView>(R.id.awe_simpledialog_title)
        val messageText = rootView.findViewById<TextView>(R.id.awe_simpledialog_message)
        val positiveButton = rootView.findViewById<TextView>(R.id.awe_simpledialog_positivebutton)
        val negativeButton = rootView.findViewById<TextView>(R.id.awe_simpledialog_negativebutton)
        val neutralButton = rootView.findViewById<TextView>(R.id.awe_simpledialog_neutralbutton)

        // Initialize our content based on parameters, using helper extension
        titleText.setTextOrGone(parameters.title())
        // Any text left unset in the Builder is null here and its view is hidden.
        messageText.setTextOrGone(parameters.message())
        positiveButton.setTextOrGone(parameters.positiveText())
        negativeButton.setTextOrGone(parameters.negativeText())
        neutralButton.setTextOrGone(parameters.neutralText())

        // Ensure clicks to dispatch to the listener
        listOf(positiveButton, negativeButton, neutralButton)
                .forEach {
                    // All three buttons get the listener; hidden ones cannot be clicked.
                    it.setOnClickListener(this)
                }

        return rootView
    }

    override fun onClick(v: View) {
        // Search listener
        val listener = findDialogListener()
        // With no listener found, the click does nothing and the dialog stays open.
        if (listener != null) {
            when (v.id) {
                R.id.awe_simpledialog_positivebutton -> listener.onDialogPositiveClicked(this)
                R.id.awe_simpledialog_negativebutton -> listener.onDialogNegativeClicked(this)
                R.id.awe_simpledialog_neutralbutton -> listener.onDialogNeutralClicked(this)
            }

            // Allows state loss so a click arriving after state is saved does not throw.
            dismissAllowingStateLoss()
        }
    }

    /**
     * Ensure cancel is explicitly handled by the listener
     */
    override fun onCancel(di: DialogInterface?) {
        super.onCancel(di)

        // Only reached through back press or touch outside, and only when cancellable.
        findDialogListener()?.onDialogCancelled(this)
    }

    /**
     * Check the parent fragment, and then the host activity, attempting to find a [DialogListenerProvider]
     *
     * Then, we'll use this [DialogFragment]'s tag to provide the appropriate listener from that [DialogListenerProvider]
     */
    private fun findDialogListener(): DefaultDialogListener? {
        // The parent fragment takes precedence over the host activity.
        val listenerProvider = parentFragment as? DialogListenerProvider ?: activity as? DialogListenerProvider
        // Without a tag no listener can be looked up; show() sets it.
        val tag = tag ?: return null
        return listenerProvider?.provide(tag)
    }

    fun <T> showWithActivity(activity: T, tag: String) where T: AppCompatActivity, T: DialogListenerProvider {
        // Adding a fragment to a finishing or destroyed activity is skipped and only logged.
        if (!activity.isFinishing && !activity.isDestroyed) {
            showWithNoPreviousInstance(activity.supportFragmentManager, tag)
        } else {
            Timber.w("cannot add dialog fragment when activity is finishing or destroyed: %s", activity)
        }
    }

    fun <T> showWithFragment(fragment: T, tag: String) where T: Fragment, T: DialogListenerProvider {
        // Only detachment is checked here; state saving is checked later.
        if (fragment.isDetached) {
            Timber.w("cannot add dialog fragment when fragment is detached: %s", fragment)
        } else {
            showWithNoPreviousInstance(fragment.childFragmentManager, tag)
        }
    }

    private fun showWithNoPreviousInstance(fragmentManager: FragmentManager, tag: String) {
        // Committing after state is saved would throw, so the dialog is not shown at all.
        if (!fragmentManager.isStateSaved) {
            val transaction = fragmentManager.beginTransaction()

            // An existing fragment with the same tag is removed in the same transaction, so only
            // one dialog per tag remains.
            fragmentManager.findFragmentByTag(tag)?.let(transaction::remove)
            this.show(transaction, tag)
        } else {
            Timber.d("[showWithNoPreviousInstance] state saved, skip")
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)

        // onCreateView inflates with the inflater returned here, not the default one.
        return IocContainerManager.getInstance().iocContainer.get(UicLayoutInflaterFactory::class.java).getFragmentLayoutInflater(requireContext(), layoutInflater)
    }

    class Builder(private val context: Context) {

        private var title: String? = null
        private var message: String? = null
        private var positiveText: String? = null
        private var negativeText: String? = null
        private var neutralText: String? = null
        /**
         * Dialogs are cancellable unless cancellable(false) is called.
         */
        private var isCancellable = true

        /**
         * Supply a pre-localized title to the dialog
         */
        fun title(title: String): Builder {
            this.title = title
            return this
        }

        /**
         * Provide a string resource to be used as the title of the dialog
         */
        fun title(@StringRes titleRes: Int): Builder {
            return title(context.getString(titleRes))
        }

        /**
         * Supply the main message to display on the dialog.
         */
        fun message(message: String): Builder {
            this.message = message
            return this
        }

        /**
         * Provide a string resource to be used as the message of the dialog
         */
        fun message(@StringRes messageRes: Int): Builder {
            return message(context.getString(messageRes))
        }

        /**
         * Supply the message to display on the primary action of the dialog
         */
        fun positiveText(positiveText: String): Builder {
            this.positiveText = positiveText
            return this
        }

        /**
         * Provide a string resource to be used as the positive text of the dialog (`null` strings will make the button gone)
         */
        fun positiveText(@StringRes positiveRes: Int): Builder {
            return positiveText(context.getString(positiveRes))
        }

        /**
         * Supply the message to display on the negative action of the dialog
         */
        fun negativeText(negativeText: String): Builder {
            this.negativeText = negativeText
            return this
        }

        /**
         * Provide a string resource to be used as the negative button text of the dialog (`null` strings will make the button gone).
         */
        fun negativeText(@StringRes negativeRes: Int): Builder {
            return negativeText(context.getString(negativeRes))
        }

        /**
         * Supply the message to display on the neutral action of the dialog
         */
        fun neutralText(neutralText: String): Builder {
            this.neutralText = neutralText
            return this
        }

        /**
         * Provide a string resource to be used as the neutral button text of the dialog (`null` strings will make the button gone).
         */
        fun neutralText(@StringRes neutralRes: Int): Builder {
            return neutralText(context.getString(neutralRes))
        }

        /**
         * Control whether the dialog should allow cancellation (back press, touch outside)
         */
        fun cancellable(cancellable: Boolean): Builder {
            this.isCancellable = cancellable
            return this
        }

        fun build(): DefaultDialogFragment {
            // Unset texts pass through as null.
            val parameters = AutoValue_DefaultDialogFragment_Parameters(title, message, positiveText, negativeText, neutralText, isCancellable)

            val args = Bundle()
            // Stored in arguments so the parameters survive fragment recreation.
            args.putParcelable(ARGS_PARAMETERS, parameters)

            val fragment = DefaultDialogFragment()
            fragment.arguments = args

            return fragment
        }
    }

    @AutoValue
    abstract class Parameters : Parcelable {
        abstract fun title(): String?
        abstract fun message(): String?
        abstract fun positiveText(): String?
        abstract fun negativeText(): String?
        abstract fun neutralText(): String?
        abstract fun isCancellable(): Boolean
    }

    companion object {
        /**
         * Shared by build() and onCreate; changing it on one side breaks the other.
         */
        private const val ARGS_PARAMETERS = "ARGS_PARAMETERS"
    }

}

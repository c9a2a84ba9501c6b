/*
 * Shows a dialog with an optional title, an optional message and up to two buttons, built from
 * either resource ids or literal strings that the newInstance factories store in the fragment
 * arguments. onCreateView reads those arguments, fills the layout, and removes any button that has
 * no text. Clicks go to a SimpleDialogListener found through FragTools and to a
 * SimpleDialogListener2 that is set manually or found the same way; when both exist, both are
 * called. onCreateDialog supplies a title-less AppCompatDialog whose back press and outside touch
 * honour the cancelable flag, and onCancel forwards to a cancel listener. onAttach must run before
 * the inflater is requested, because getLayoutInflater uses the factory fetched there.
 */
package com.torlator.awe.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.torlator.awe.R;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.syladex.awe.core.uic.UicLayoutInflaterFactory;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import timber.log.Timber;

/**
 * A generic DialogFragment with button click callbacks listeners to the Activity or a target Fragment (if you set one with
 * {@link DialogFragment#setTargetFragment(android.support.v4.app.Fragment, int)} .
 * It allows for the dialog buttons to be indescriminately removed.
 */
@Deprecated
public class SimpleDialogFragment extends DialogFragment {

    /**
     * Id keys and string keys are kept separate, so each factory fills only one set; onCreateView
     * reads both and prefers the strings.
     */
    private static final String TITLE = "title";
    private static final String MESSAGE = "msg";
    private static final String POSITIVE = "pos";
    private static final String NEGATIVE = "neg";
    private static final String CANCELABLE = "cancl";
    private static final String TITLE_STR = "titleStr";
    private static final String MESSAGE_STR = "msgStr";
    private static final String POSITIVE_STR = "posStr";
    private static final String NEGATIVE_STR = "negStr";

    /**
     * Set directly by setOnCancelListener; when it is null, getOnCancelListener falls back to a
     * FragTools lookup.
     */
    @Nullable
    private SimpleDialogListenerCancel mOnCancelListener;
    /**
     * Assigned in onAttach and read in getLayoutInflater, so it must be set before any inflation.
     */
    private UicLayoutInflaterFactory mUicLayoutInflaterFactory;

    /**
     * The public no-argument constructor lets the framework recreate the fragment; all
     * configuration travels in the arguments Bundle.
     */
    public SimpleDialogFragment() {

    }


    public static SimpleDialogFragment newInstance(
            int titleResId,
            int messageResId,
            int positiveResId) {
        // A negative id of 0 means no negative button, because onCreateView treats id 0 as absent.
        return newInstance(titleResId, messageResId, positiveResId, 0 /* no negative resource */,
                true);
    }

    public static SimpleDialogFragment newInstance(
            int titleResId,
            int messageResId,
            int positiveResId,
            int negativeResId) {
        return newInstance(titleResId, messageResId, positiveResId, negativeResId, true);
    }

    /**
     * Writes only the id keys, so getString returns null for the string keys and the ids decide
     * the text.
     */
    public static SimpleDialogFragment newInstance(
            int titleResId,
            int messageResId,
            int positiveResId,
            int negativeResId,
            boolean cancelable) {

        SimpleDialogFragment frag = new SimpleDialogFragment();

        Bundle args = new Bundle();
        args.putInt(TITLE, titleResId);
        args.putInt(MESSAGE, messageResId);
        args.putInt(POSITIVE, positiveResId);
        args.putInt(NEGATIVE, negativeResId);
        args.putBoolean(CANCELABLE, cancelable);
        frag.setArguments(args);

        return frag;
    }

    public static SimpleDialogFragment newInstance(
            String title,
            String message,
            String positiveText) {
        // A null negative text causes the negative button to be removed.
        return newInstance(title, message, positiveText, null, true);

    }

    public static SimpleDialogFragment newInstance(
            String title,
            String message,
            String positiveText,
            String negativeText) {
        return newInstance(title, message, positiveText, negativeText, true);
    }

    /**
     * Writes only the string keys; the int keys are absent, read back as 0, and are treated as no
     * resource.
     */
    public static SimpleDialogFragment newInstance(
            String title,
            String message,
            String positiveText,
            String negativeText,
            boolean cancelable) {

        SimpleDialogFragment frag = new SimpleDialogFragment();

        Bundle args = new Bundle();
        args.putString(TITLE_STR, title);
        args.putString(MESSAGE_STR, message);
        args.putString(POSITIVE_STR, positiveText);
        args.putString(NEGATIVE_STR, negativeText);
        args.putBoolean(CANCELABLE, cancelable);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Resolves the inflater factory from the shared IoC container at attach time, before any
        // view is inflated.
        mUicLayoutInflaterFactory = IocContainerManager.getInstance().getIocContainer()
                .get(UicLayoutInflaterFactory.class);
    }

    @Override
    public LayoutInflater getLayoutInflater(@NonNull Bundle savedInstanceState) {
        // Setup the factory before we inflate the layout
        final LayoutInflater inflater = super.getLayoutInflater(savedInstanceState);
        // Needs onAttach to have run first, since this reads the factory assigned there.
        return mUicLayoutInflaterFactory.getFragmentLayoutInflater(requireActivity(), inflater);
    }

    @Override
    @Nullable
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // Fails fast with this message if the fragment was created without arguments, for example
        // through the bare constructor.
        Bundle args = Preconditions.checkNotNull(getArguments(), "arguments should not be null");
        // Missing int keys default to 0, the no-resource marker used throughout this method.
        final int titleResId = args.getInt(TITLE, 0);
        final int messageResId = args.getInt(MESSAGE, 0);
        final int positiveResId = args.getInt(POSITIVE, 0);
        final int negativeResId = args.getInt(NEGATIVE, 0);
        final String titleStr = args.getString(TITLE_STR);
        final String messageStr = args.getString(MESSAGE_STR);
        final String positiveStr = args.getString(POSITIVE_STR);
        final String negativeStr = args.getString(NEGATIVE_STR);

        final View layout = inflater.inflate(R.layout.awe_frag_simple_dialog, container);
        final TextView title = layout.findViewById(R.id.awe_simpledialog_title);
        // An empty string falls through to the id; with neither, the view keeps the visibility the
        // layout declares. For example, titleStr "" with a nonzero titleResId shows the resource
        // text.
        if (!Strings.isNullOrEmpty(titleStr)) { // favor local string in favor of resource
            title.setText(titleStr);
            title.setVisibility(View.VISIBLE);
        } else if (titleResId != 0) {
            title.setText(titleResId);
            title.setVisibility(View.VISIBLE);
        }
        final TextView textBox = layout.findViewById(R.id.awe_simpledialog_message);
        // Uses the same precedence as the title: an empty string falls through to the resource id.
        if (!Strings.isNullOrEmpty(messageStr)) {
            textBox.setVisibility(View.VISIBLE);
            textBox.setText(messageStr);
        } else if (messageResId != 0) {
            textBox.setVisibility(View.VISIBLE);
            textBox.setText(messageResId);
        }

        // Only null falls through to the id here, so "" gives a button with no text, while null
        // with id 0 yields null and the button is removed.
        final String pos = positiveStr != null
                ? positiveStr
                : ((positiveResId != 0) ?
                getString(positiveResId) : null);

        // A host that implements both listener interfaces receives two calls for each click.
        setupButton(
                layout.findViewById(R.id.awe_simpledialog_positivebutton),
                pos,
                v -> {
                    // This stays true only when neither listener is found, and then a warning is
                    // logged.
                    boolean callError = true;
                    // Looked up on every click rather than cached, so whichever parent fragment,
                    // target fragment or activity is attached at click time receives the call.
                    final SimpleDialogListener listener = FragTools.getListener(SimpleDialogFragment.this, SimpleDialogListener.class);
                    if (listener != null) {
                        listener.onDialogClickPositiveButton(getTag());
                        callError = false;
                    }
                    // A manually set listener takes priority over the FragTools lookup.
                    final SimpleDialogListener2 listener2 = getListener2();
                    if (listener2 != null) {
                        listener2.onDialogClickPositiveButton(getTag(), SimpleDialogFragment.this);
                        callError = false;
                    }

                    if(callError) {
                        Timber.w("no listener");
                    }
            });

        // Uses the same null-only fallback as the positive text; a null result removes the
        // negative button.
        final String neg = negativeStr != null
                ? negativeStr
                : ((negativeResId != 0) ?
                getString(negativeResId) : null);

        // Mirrors the positive handler but invokes the negative callbacks.
        setupButton(
                layout.findViewById(R.id.awe_simpledialog_negativebutton),
                neg,
                v -> {
                    boolean callError = true;
                    final SimpleDialogListener listener = FragTools.getListener(SimpleDialogFragment.this, SimpleDialogListener.class);
                    if (listener != null) {
                        listener.onDialogClickNegativeButton(getTag());
                        callError = false;
                    }
                    final SimpleDialogListener2 listener2 = getListener2();
                    if (listener2 != null) {
                        listener2.onDialogClickNegativeButton(getTag(), SimpleDialogFragment.this);
                        callError = false;
                    }

                    if(callError) {
                        Timber.w("no listener");
                    }
                });
        return layout;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read once and captured by the anonymous dialog; a missing key reads as false, which
        // makes the dialog non-cancelable.
        boolean cancelable = Preconditions.checkNotNull(getArguments(), "arguments should not be null").getBoolean(CANCELABLE);
        AppCompatDialog dialog = new AppCompatDialog(requireActivity()) {
            @Override
            public void onBackPressed() {
                // When the dialog is not cancelable, the back press is swallowed, so it cannot
                // lead to onCancel.
                if (cancelable) {
                    super.onBackPressed();
                }
            }
        };
        // The layout supplies its own title view, so the window title is suppressed.
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside the dialog cancels it only when cancelable is true.
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    /**
     * Sets up the button when there is text for it; otherwise removes the button from its parent.
     */
    private void setupButton(Button btn, String text, View.OnClickListener listener) {
        // A null text means the button is unused, and the button is detached from its parent,
        // which must be a ViewManager for the cast to succeed.
        if (text != null) {
            btn.setText(text);
            btn.setOnClickListener(listener);
        } else {
            ((ViewManager) btn.getParent()).removeView(btn);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The superclass runs first; the tag then lets a host with several dialogs tell which one
        // was cancelled.
        super.onCancel(dialog);
        SimpleDialogListenerCancel listener = getOnCancelListener();
        if (listener != null) {
            listener.onDialogCancel(getTag());
        }
    }

    public void setOnCancelListener(@Nullable final SimpleDialogListenerCancel onCancelListener) {
        mOnCancelListener = onCancelListener;
    }

    @Nullable
    private SimpleDialogListenerCancel getOnCancelListener() {
        // A listener set directly wins; otherwise FragTools checks the parent fragment, the target
        // fragment, then the activity, and returns null if none of them implements the interface.
        if (mOnCancelListener != null) {
            return mOnCancelListener;
        }
        return FragTools.getListener(this, SimpleDialogListenerCancel.class);
    }

    /**
     * Tag-only callbacks, found on the host through FragTools at click time.
     */
    @Deprecated
    public interface SimpleDialogListener {
        void onDialogClickPositiveButton(String tag);

        void onDialogClickNegativeButton(String tag);
    }

    @Deprecated
    public interface SimpleDialogListenerCancel {
        void onDialogCancel(String tag);
    }

    /**
     * Set through setManualListener and not stored in the arguments Bundle, so it lives only on
     * this instance.
     */
    private SimpleDialogListener2 mManualListener;

    /**
     * Allows direct access to set the listener for the simple dialog.
     *
     * @param listener that becomes the listener.
     */
    public void setManualListener(SimpleDialogListener2 listener) {
        mManualListener = listener;
    }

    @Nullable
    private SimpleDialogListener2 getListener2() {
        // With no manual listener, the host is searched in the same way as for the other listener
        // types.
        if (mManualListener == null) {
            return FragTools.getListener(this, SimpleDialogListener2.class);
        }
        return mManualListener;
    }

    @Deprecated
    public interface SimpleDialogListener2 {
        /**
         * Also passes the dialog, so the receiver gets the instance that was clicked.
         */
        void onDialogClickPositiveButton(String tag, SimpleDialogFragment dialog);

        void onDialogClickNegativeButton(String tag, SimpleDialogFragment dialog);
    }
}

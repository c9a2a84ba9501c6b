/*
 * Provides a framed widget that pairs an on/off switch with a text field. It is backed by two
 * options in DevOptionsStorage: a Boolean status option and a typed value option, which the
 * transformer converts to and from text. setOption must be called first; it loads the stored
 * values, fills the field and wires up the switch. Until then, save and reset return without doing
 * anything. save writes the switch state, and also the parsed value when the field is enabled and
 * not blank; reset removes both options and clears the field.
 */
package com.torlator.awe.ui.options

import android.annotation.SuppressLint
import android.content.Context
import android.support.annotation.StringRes
import android.support.design.widget.TextInputLayout
import android.support.v7.widget.SwitchCompat
import android.text.InputType
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.torlator.awe.R
import com.torlator.utils.bindView
import com.syladex.awe.core.ioc.IocContainerManager
import com.syladex.awe.core.options.Option
import com.syladex.awe.core.options.dev.DevOptionsStorage

/**
 * A material design edit text field where the EditTextTransformer is used to interpret the text.
 *
 * This is currently not safe with respect to configuration change.
 */
@SuppressLint("ViewConstructor")
open class DevOptionEditText<T : Any>
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        private val transformer: EditTextTransformer<T>
) : FrameLayout(context, attrs, defStyleAttr), DevOptionsView {
    private val inputLayout: TextInputLayout by bindView(R.id.dev_options_text_input_layout)
    private val switch: SwitchCompat by bindView(R.id.dev_options_text_input_switch)
    private val description: TextView by bindView(R.id.dev_options_text_input_desc)

    private var statusOption: Option<Boolean>? = null
    private var inputOption: Option<T>? = null

    /**
     * Resolved lazily on first use, so the IoC container is only consulted once setOption, save or
     * reset runs.
     */
    private val storage: DevOptionsStorage by lazy {
        IocContainerManager.getInstance().iocContainer[DevOptionsStorage::class.java]
    }

    @Suppress("UNCHECKED_CAST")
    @JvmOverloads
    fun setOption(
            @StringRes descriptionStringId: Int,
            @StringRes hintStringId: Int,
            statusOption: Option<Boolean>,
            inputOption: Option<T>,
            inputTypeOption: Int = InputType.TYPE_CLASS_TEXT
    ) {
        this.statusOption = statusOption
        this.inputOption = inputOption

        val defaultValue = storage.retrieveOption(inputOption)
        // A missing status value counts as off, so a field shown for the first time starts
        // disabled.
        val previousEnabledStatus = storage.retrieveOption(statusOption).or(false)

        switch.isChecked = previousEnabledStatus;
        inputLayout.isEnabled = previousEnabledStatus

        // The hint resource is used as a format pattern, filled with the stored value, or with
        // null when nothing is stored.
        inputLayout.hint = context.getString(hintStringId).format(defaultValue.orNull())
        description.setText(descriptionStringId)

        val editText = inputLayout.editText
                ?: throw IllegalStateException("must include an edit text")

        editText.inputType = inputTypeOption

        // The field is only filled when it is empty, so calling setOption again does not overwrite
        // text that is already there.
        if (editText.text.isNullOrEmpty() && defaultValue.isPresent) {
            editText.setText(transformer.toText(defaultValue.get()))
        }

        switch.setOnCheckedChangeListener { _, checkedStatus ->
            inputLayout.isEnabled = checkedStatus
            if (checkedStatus) {
                inputLayout.requestFocus()
            }
        }

        // Tapping anywhere on the widget toggles the switch, whose listener then enables or
        // disables the field.
        setOnClickListener {
            switch.isChecked = !switch.isChecked
        }
    }

    override fun save() {
        val statusOption = statusOption ?: return
        val inputOption = inputOption ?: return

        storage.saveOption(statusOption, switch.isChecked)

        val editText = inputLayout.editText
                ?: throw IllegalStateException("must include an edit text")

        val raw = editText.text.toString()

        // A blank field or a disabled edit text leaves any previously stored value untouched.
        if (editText.isEnabled && !raw.isBlank()) {
            storage.saveOption(inputOption, transformer.fromText(raw))
        }
    }

    override fun reset() {
        val statusOption = statusOption ?: return
        val inputOption = inputOption ?: return

        storage.removeOption(statusOption)
        storage.removeOption(inputOption)

        // Reading the option again after removal makes the switch match storage, falling back to
        // off when nothing is stored.
        switch.isChecked = storage.retrieveOption(statusOption).or(false)
        val editText = inputLayout.editText
                ?: throw IllegalStateException("must include an edit text")

        editText.setText(null)
    }
}

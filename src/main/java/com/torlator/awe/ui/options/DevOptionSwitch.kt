package com.torlator.awe.ui.options

import android.content.Context
import android.support.v7.widget.SwitchCompat
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import com.torlator.awe.R
import com.torlator.utils.bindView
import com.torlator.utils.inflate
import com.syladex.awe.core.ioc.IocContainerManager
import com.syladex.awe.core.options.Option
import com.syladex.awe.core.options.dev.DevOptionsStorage

import android.support.annotation.StringRes

/**
 * Used to set a Boolean option
 */
class DevOptionSwitch @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DevOptionsView {

    init {
        inflate(context, R.layout.item_dev_options_switch, this)
    }

    /**
     * Stays null until setOption runs, so save and reset do nothing before then.
     */
    private var option: Option<Boolean>? = null

    /**
     * The storage system used to store/retrieve options
     */
    private val storage: DevOptionsStorage by lazy {
        IocContainerManager.getInstance().iocContainer.get(DevOptionsStorage::class.java)
    }

    /**
     * The textview displayed to the user
     */
    private val text: TextView by bindView(R.id.dev_options_switch_text)

    /**
     * The switch being used
     */
    private val switch: SwitchCompat by bindView(R.id.dev_options_switch_switch)

    /**
     * Set the title/description and option
     *
     * @param description Description of this toggle
     * @param option The option to be toggled
     */
    fun setOption(@StringRes description: Int, option: Option<Boolean>) {
        text.setText(description)
        this.option = option
        // With no stored value the switch starts unchecked, not at the option's default.
        switch.isChecked = storage.retrieveOption(option).or(false)

        // Tapping anywhere on the row flips the switch, but nothing is stored until save.
        setOnClickListener { switch.isChecked = !switch.isChecked }
    }

    override fun save() {
        option?.apply {
            // Stores the switch state as shown now, even if unchanged.
            storage.saveOption(this, switch.isChecked)
        }
    }

    override fun reset() {
        option?.apply {
            // Clears the stored value and shows the default, or unchecked when there is none.
            storage.removeOption(this)
            switch.isChecked = this.defaultValue.or(false)
        }
    }
}

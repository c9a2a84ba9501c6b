/*
 * A FrameLayout row that pairs a label with a drop-down of string choices for one developer
 * option, stored through DevOptionsStorage. setOption must run first: it fills the spinner, keeps
 * the option, and selects the stored value if items contains it. save writes the current choice,
 * and reset clears it.
 */
package com.torlator.awe.ui.options

import android.content.Context
import android.support.annotation.StringRes
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import com.torlator.awe.R
import com.torlator.utils.bindView
import com.torlator.utils.inflate
import com.syladex.awe.core.ioc.IocContainerManager
import com.syladex.awe.core.options.Option
import com.syladex.awe.core.options.dev.DevOptionsStorage

class DevOptionsSpinner
@JvmOverloads
constructor(context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), DevOptionsView {
    private val text by bindView<TextView>(R.id.dev_options_spinner_text)
    private val spinner by bindView<Spinner>(R.id.dev_options_spinner_spinner)
    private var option: Option<String>? = null

    // Resolved from the IoC container on first use, so the container must be ready before
    // setOption, save or reset runs.
    private val storage: DevOptionsStorage by lazy {
        val iocContainer = IocContainerManager.getInstance().iocContainer
        iocContainer.get(DevOptionsStorage::class.java)
    }

    init {
        context.inflate(R.layout.item_dev_options_spinner, this)
    }

    fun setOption(@StringRes description: Int, option: Option<String>, items: List<String>) {
        this.option = option
        text.setText(description)
        val adapter = ArrayAdapter<String>(context, android.R.layout.simple_spinner_item)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        adapter.addAll(items)
        spinner.adapter = adapter
        storage.retrieveOption(option).orNull()?.let { value ->
            val index = items.indexOf(value)
            // A stored value that is not in items leaves the spinner where it is and sets no tag,
            // so reset will not move it afterwards.
            if (index != -1) {
                // Remembers the default index, before the stored value is applied, so reset() can
                // return to it.
                spinner.tag = spinner.selectedItemPosition
                spinner.setSelection(index)
            }
        }
    }

    override fun save() {
        // Null when nothing is selected, for example with an empty items list, and then nothing is
        // saved; save also does nothing before setOption has set the option.
        val value = spinner.selectedItem as? String
        value?.let { selectedItem ->
            option?.let {
                storage.saveOption(it, selectedItem)
            }
        }
    }

    // Removes the stored value, then reselects the default index remembered in setOption. Without
    // a tag, the selection stays as it is.
    override fun reset() {
        option?.let {
            storage.removeOption(it)
        }
        (spinner.tag as? Int)?.let {
            spinner.setSelection(it)
        }
    }
}

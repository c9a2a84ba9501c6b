/*
 * Builds a screen with one collapsible group per DevOptionsGroupFactories entry, ordered by
 * factory name, and wires the toolbar and three buttons. Save and restore-defaults walk every
 * group and call save or reset on the first child of its content area when that child is a
 * DevOptionsView. A trailing star on a group name marks factories whose isRestartRequired is set.
 * The restart button asks for confirmation and then hands off to AppRestartHelper.
 */
package com.torlator.awe.ui.options

import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.torlator.awe.R
import com.torlator.awe.start.AppRestartHelper
import com.torlator.utils.bindView
import com.torlator.utils.forEachIndexed
import com.torlator.utils.makeGone
import com.torlator.utils.makeVisible
import com.syladex.awe.core.ioc.IocContainerManager

class DevOptionsActivity : AppCompatActivity() {

    /**
     * Provider of factories for dev options groups.
     */
    private val factories: DevOptionsGroupFactories by lazy {
        // Resolved from the IoC container on first access, which happens during onCreate when the
        // groups are built.
        IocContainerManager.getInstance().iocContainer.get(DevOptionsGroupFactories::class.java)
    }

    /**
     * View of dev options.
     */
    private val optionListView: LinearLayout by bindView(R.id.awe_dev_options_list)

    private val appRestartHelper: AppRestartHelper by lazy {
        // Resolved only when the user confirms the restart dialog.
        IocContainerManager.getInstance().iocContainer.get(AppRestartHelper::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before any findViewById or bindView lookup below.
        setContentView(R.layout.awe_activity_dev_options)

        val toolbar = findViewById<Toolbar>(R.id.awe_devoptions_toolbar)
        toolbar.title = "Developer Options"
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow)
        toolbar.setNavigationOnClickListener { finish() }

        // Each press writes the current state of every option view in every group, including
        // groups that are collapsed.
        findViewById<Button>(R.id.awe_devoptions_save).setOnClickListener { performAction { view -> view.save() } }
        findViewById<Button>(R.id.awe_devoptions_restoredefaults).setOnClickListener {performAction { view -> view.reset() } }
        findViewById<Button>(R.id.awe_devoptions_restartapp).setOnClickListener { showRestartDialog() }

        // sortedBy keeps the container's order for factories with equal names.
        factories.sortedBy { it.name }.forEach { factory ->

            //Inflate group header
            val groupView = layoutInflater.inflate(R.layout.item_dev_options_group, optionListView, false) as ViewGroup
            optionListView.addView(groupView)

            //Set group title/description
            val groupName = groupView.findViewById<TextView>(R.id.dev_options_group_name)
            // For example, a factory named "Network" that needs a restart shows "Network *".
            groupName.text = if (factory.isRestartRequired) "${factory.name} *" else factory.name

            //Inflate options and add to group above
            val groupContent = groupView.findViewById<ViewGroup>(R.id.dev_options_group_content)
            // The factory's single returned view becomes child 0 of the content area, which is the
            // only child performAction inspects.
            groupContent.addView(factory.onCreateView(layoutInflater, groupContent))

            //Everything set up, now set behaviors
            groupName.setOnClickListener {
                //Toggle group visibility
                if (groupContent.visibility == View.GONE) {
                    // Content starts in whatever visibility the group layout declares, and each
                    // click on the header flips it.
                    makeVisible(groupContent)
                } else {
                    makeGone(groupContent)
                }
            }
        }
    }

    private fun showRestartDialog() {
        // The cancel button has no listener, so it only dismisses the dialog.
        AlertDialog.Builder(this)
                .setTitle(R.string.aweref_devoption_restart_dialog_title)
                .setMessage(R.string.aweref_devoption_restart_dialog_message)
                .setPositiveButton(R.string.aweref_devoption_restart_dialog_ok, { _, _ -> appRestartHelper.restartApp(this)})
                .setNegativeButton(android.R.string.cancel, null)
                .create()
                .show()
    }

    /**
     * Does the given action for all [DevOptionsView]s in this activity.
     *
     * @param action The action to perform.
     */
    private fun performAction(action: (DevOptionsView) -> Unit) {
        // Each child here is expected to be a group view holding a dev_options_group_content
        // container. The index is unused.
        optionListView.forEachIndexed { i: Int, view: View ->
            val child = view.findViewById<ViewGroup>(R.id.dev_options_group_content).getChildAt(0)
            // A child that does not implement DevOptionsView, such as a plain container of several
            // options, receives no save or reset.
            if (child is DevOptionsView) {
                action(child)
            }
        }
    }
}

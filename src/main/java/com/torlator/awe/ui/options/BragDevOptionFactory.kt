/*
 * Builds the BRAG group from a layout that holds one button; pressing it looks up the BragManager
 * in the IoC container and calls launchBrag on it.
 */
package com.torlator.awe.ui.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.torlator.awe.R
import com.torlator.awe.brag.BragManager
import com.syladex.awe.core.ioc.IocContainerManager

/**
 * Dev options group to launch BRAG.
 */
internal object BragDevOptionFactory : DevOptionGroupFactory {
    override val name: String = "BRAG"
    override val isRestartRequired: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.dev_options_group_brag, parent, false).apply {
            findViewById<Button>(R.id.awe_dev_options_brag_button)
                    .setOnClickListener {
                        // The manager is fetched at click time, not when the view is built, so the
                        // container is only queried when the button is actually pressed.
                        IocContainerManager.getInstance().iocContainer
                                .get(BragManager::class.java)
                                .launchBrag()
                    }
        }
    }
}

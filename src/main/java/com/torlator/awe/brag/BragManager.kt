package com.torlator.awe.brag

import com.torlator.awe.app.ApplicationComponent

/**
 * Manages the tracking of BRAG criteria and displaying the dialog.
 */
interface BragManager : ApplicationComponent {
	/**
	 * Processes the environment against the BRAG criteria and if the conditions are met the BRAG dialog will be displayed.
	 *
	 * For example: if BRAG's time delay is invoked but the user has already provided BRAG results the BRAG dialog should not be shown.
	 */
	fun onEvent(event: BragEvent)

	/**
	 * Explicitly launches BRAG.
	 *
	 * Manually taking control may be preferable but could lead to a suboptimal user experience.
	 */
	fun launchBrag()
}

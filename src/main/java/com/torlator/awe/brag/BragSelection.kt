/*
 * User choices carried by ResultBragEvent, which criteria react to.
 */
package com.torlator.awe.brag

enum class BragSelection {
	RATE_APP,
	NOT_NOW,
	FEEDBACK,
	FEEDBACK_CANCEL,
	NEXT_VERSION
}

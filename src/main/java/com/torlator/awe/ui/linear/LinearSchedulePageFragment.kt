package com.torlator.awe.ui.linear

import org.joda.time.format.DateTimeFormat

/**
 * Shared at file level since Joda formatters are immutable; 15:05 prints as "3:05 PM".
 */
private val formatter = DateTimeFormat.forPattern("h:mm a")

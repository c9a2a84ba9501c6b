package com.torlator.awe.brag

/**
 * Sent when the user ends the BRAG flow, carrying the choice made.
 */
data class ResultBragEvent(val selection: BragSelection) : BragEvent

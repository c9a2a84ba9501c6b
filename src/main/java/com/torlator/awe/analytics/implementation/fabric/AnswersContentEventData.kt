package com.torlator.awe.analytics.implementation.fabric

/**
 * Provides the data for logContentView call
 */
data class AnswersContentEventData(
    val assetId: String,
    val title: String,
    val type: String
)

/*
 * Lists the analytics categories, each carrying its reported text.
 */
package com.torlator.awe.analytics.implementation.google

enum class Category(val value: String) {
    VIDEO("Video"),
    AD("Ad"),
    ORIGIN("Origin"),
    SHARE("Share"),
    AUTH("Auth"),
    ERROR("Error")
}

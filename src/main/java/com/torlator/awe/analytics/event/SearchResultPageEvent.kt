/*
 * Page event for search results; query defaults to null, and @JvmOverloads adds a Java
 * one-argument constructor.
 */
package com.torlator.awe.analytics.event

data class SearchResultPageEvent @JvmOverloads constructor(override val pageId: String, val query: String? = null) : PageEvent

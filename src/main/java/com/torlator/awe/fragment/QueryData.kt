/*
 * Pairs a query string, which may be null, with its list of suggestions.
 */
package com.torlator.awe.fragment

data class QueryData(val query: String?, val suggestions: List<String>)

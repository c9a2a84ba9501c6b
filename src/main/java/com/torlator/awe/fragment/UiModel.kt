/*
 * The states the search screen can show: four fixed states and one list of result rows.
 */
package com.torlator.awe.fragment

sealed class UiModel {
    object LOADING : UiModel()
    object EMPTY : UiModel()
    object ERROR : UiModel()
    object TOO_MANY_RESULTS : UiModel()
    data class SearchResult(val items: List<ResultItem>) : UiModel()
}

package com.torlator.awe.ui.showdetails

import com.syladex.awe.atc.v5.legacy.model.asset.Show

/**
 * Sealed, so a when over ERROR and ShowDetailsItem is exhaustive without an else.
 */
sealed class ShowDetailsUiModel {
    /**
     * ERROR indicating there was an error loading data.
     */
    object ERROR : ShowDetailsUiModel()

    /**
     * ShowDetailsItem show UI model.

     * @param show UI representation of a Show.
     */
    data class ShowDetailsItem(val show: Show) : ShowDetailsUiModel()
}

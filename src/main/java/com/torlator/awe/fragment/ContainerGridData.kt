/*
 * States for a container grid: a loaded container list or the singleton EMPTY, ERROR and LOADING
 * cases.
 */
package com.torlator.awe.fragment

import com.syladex.awe.atc.v5.legacy.model.asset.BaseContainer

sealed class ContainerGridData {
    data class ContainerList(val containers: List<BaseContainer>) : ContainerGridData()
    object EMPTY : ContainerGridData()
    object ERROR : ContainerGridData()
    object LOADING : ContainerGridData()
}

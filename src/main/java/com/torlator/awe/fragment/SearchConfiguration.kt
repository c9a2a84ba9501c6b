/*
 * Groups search settings; unless overridden, they default to 50, 20 and 1000.
 */
package com.torlator.awe.fragment

data class SearchConfiguration(val pageSize: Int = 50, val threshold: Int = 20, val refineDialogLimit: Int = 1000)

/*
 * Open base for enum-by-asset-type string tables; each instance delegates every Table call to its
 * own new Guava HashBasedTable.
 */
package com.torlator.awe.analytics.implementation.omniture.video.appender

import com.torlator.awe.analytics.event.AssetType
import com.google.common.collect.HashBasedTable
import com.google.common.collect.Table

open class FieldNameTable<T : Enum<T>> : Table<T, AssetType, String> by HashBasedTable.create<T, AssetType, String>()

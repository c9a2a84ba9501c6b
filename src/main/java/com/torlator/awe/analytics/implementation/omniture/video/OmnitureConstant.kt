/*
 * Holds an action's readable name and its flag; equality compares both.
 */
package com.torlator.awe.analytics.implementation.omniture.video

data class OmnitureConstant(val actionName: String, val actionFlag: String)

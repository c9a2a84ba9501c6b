/*
 * Six lifecycle stages; ordinal and compareTo follow declaration order, with ON_CREATE first.
 */
package com.torlator.awe.analytics.event

enum class LifeCycleStage {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY
}

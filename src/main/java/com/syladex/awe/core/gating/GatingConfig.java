/*
 * Tells DefaultGatingDelegate whether to show the gate or report success immediately.
 */
package com.syladex.awe.core.gating;

public interface GatingConfig {
    boolean isGatingEnabled();
}

package com.syladex.awe.core.gating;

import com.syladex.awe.core.options.dev.DevOptions;

/**
 * Default implementation which simply passes along options from dev options.
 */
public class DefaultGatingConfig implements GatingConfig {
    private final DevOptions devOptions;

    public DefaultGatingConfig(DevOptions devOptions) {
        this.devOptions = devOptions;
    }

    @Override
    public boolean isGatingEnabled() {
        // Gating stays off unless FORCE_GATING is set; an unset option counts as false.
        return devOptions.getValueOr(DevOptions.FORCE_GATING, false);
    }
}

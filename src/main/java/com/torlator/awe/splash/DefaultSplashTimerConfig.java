/*
 * Supplies fixed splash-screen timings in milliseconds: a three-second minimum, a twelve-second
 * maximum, and a three-second minimum when a sponsor logo is shown.
 */
package com.torlator.awe.splash;

import java.util.concurrent.TimeUnit;

public class DefaultSplashTimerConfig implements SplashTimerConfig {

    @Override
    public long getMinimumDisplayTime() {
        return TimeUnit.SECONDS.toMillis(3);
    }

    @Override
    public long getMaximumDisplayTime() {
        return TimeUnit.SECONDS.toMillis(12);
    }

    @Override
    public long getMinimumDisplayTimeForSponsorLogo() {
        return TimeUnit.SECONDS.toMillis(3);
    }

}

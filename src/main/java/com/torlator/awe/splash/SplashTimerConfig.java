/*
 * Declares the three splash display durations, which the default implementation returns in
 * milliseconds.
 */
package com.torlator.awe.splash;

public interface SplashTimerConfig {

    long getMinimumDisplayTime();

    long getMaximumDisplayTime();

    long getMinimumDisplayTimeForSponsorLogo();

}

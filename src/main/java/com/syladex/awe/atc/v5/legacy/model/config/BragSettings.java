/*
 * Holds four counters for the brag dialogs: how many days and how many launches before the first
 * prompt and before a reminder.
 */
package com.syladex.awe.atc.v5.legacy.model.config;

/**
 * Represents configuration settings for displaying "brag" dialogs to the user.
 */
public class BragSettings {
    private int mDaysUntilReminder;
    private int mDaysUntilPrompt;
    private int mLaunchesUntilReminder;
    private int mLaunchesUntilPrompt;

    /**
     * The parameter order is prompt days, reminder days, prompt launches, reminder launches, which
     * differs from the field order. All four are ints, so swapped arguments still compile.
     */
    public BragSettings(int daysUntilPrompt, int daysUntilReminder, int launchesUntilPrompt, int launchesUntilReminder) {
        mDaysUntilPrompt = daysUntilPrompt;
        mDaysUntilReminder = daysUntilReminder;
        mLaunchesUntilPrompt = launchesUntilPrompt;
        mLaunchesUntilReminder = launchesUntilReminder;
    }

    public int getDaysUntilReminder() {
        return mDaysUntilReminder;
    }

    public int getDaysUntilPrompt() {
        return mDaysUntilPrompt;
    }

    public int getLaunchesUntilReminder() {
        return mLaunchesUntilReminder;
    }

    public int getLaunchesUntilPrompt() {
        return mLaunchesUntilPrompt;
    }
}

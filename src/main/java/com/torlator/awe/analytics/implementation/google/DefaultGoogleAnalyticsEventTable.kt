/*
 * Holds the fixed mapping from analytics action name and label identifier to the category an event
 * is reported under, as a Guava Table whose rows are action names, whose columns are
 * LabelIdentifier values and whose cells are Category values. The object is itself a Table,
 * delegating every call to one HashBasedTable created with it, and its init block fills that table
 * once, on first access. A lookup with a pair that was never put returns null, so an action name
 * missing here or spelled differently, in case or spacing, finds no category.
 */
package com.torlator.awe.analytics.implementation.google

import com.google.common.collect.HashBasedTable
import com.google.common.collect.Table

/**
 * The default table for matching google analytics events with the proper data.
 */
internal object DefaultGoogleAnalyticsEventTable :
    Table<String, LabelIdentifier, Category> by HashBasedTable.create() {

    init {
        // Each VIDEO-category action has two or three cells: its media-kind column (EPISODE, CLIP,
        // MOVIE, LINEAR or RELATIVE) plus ASSET, all mapped to VIDEO. For example row("VOD Episode
        // Start") returns a map of EPISODE, ASSET and MVPD, each to VIDEO.
        put("VOD Episode Start", LabelIdentifier.EPISODE, Category.VIDEO)
        put("VOD Episode Start", LabelIdentifier.ASSET, Category.VIDEO)
        // Only the start actions for episodes, clips and movies carry an MVPD cell; get("VOD
        // Episode Complete", MVPD) returns null.
        put("VOD Episode Start", LabelIdentifier.MVPD, Category.VIDEO)
        put("VOD Episode Complete", LabelIdentifier.EPISODE, Category.VIDEO)
        put("VOD Episode Complete", LabelIdentifier.ASSET, Category.VIDEO)
        put("VOD Episode User Exit", LabelIdentifier.EPISODE, Category.VIDEO)
        put("VOD Episode User Exit", LabelIdentifier.ASSET, Category.VIDEO)
        put("VOD Episode Segment Start", LabelIdentifier.EPISODE, Category.VIDEO)
        put("VOD Episode Segment Start", LabelIdentifier.ASSET, Category.VIDEO)
        put("VOD Episode Segment Complete", LabelIdentifier.EPISODE, Category.VIDEO)
        put("VOD Episode Segment Complete", LabelIdentifier.ASSET, Category.VIDEO)
        put("VOD Episode Ad Start", LabelIdentifier.EPISODE, Category.VIDEO)
        put("VOD Episode Ad Start", LabelIdentifier.ASSET, Category.VIDEO)
        put("VOD Episode Display Ad", LabelIdentifier.EPISODE, Category.VIDEO)
        put("VOD Episode Display Ad", LabelIdentifier.ASSET, Category.VIDEO)
        put("VOD Episode Ad Complete", LabelIdentifier.EPISODE, Category.VIDEO)
        put("VOD Episode Ad Complete", LabelIdentifier.ASSET, Category.VIDEO)
        // Clip rows have no segment actions, unlike episode and movie rows.
        put("VOD Clip Start", LabelIdentifier.CLIP, Category.VIDEO)
        put("VOD Clip Start", LabelIdentifier.ASSET, Category.VIDEO)
        put("VOD Clip Start", LabelIdentifier.MVPD, Category.VIDEO)
        put("VOD Clip Complete", LabelIdentifier.CLIP, Category.VIDEO)
        put("VOD Clip Complete", LabelIdentifier.ASSET, Category.VIDEO)
        put("VOD Clip User Exit", LabelIdentifier.CLIP, Category.VIDEO)
        put("VOD Clip User Exit", LabelIdentifier.ASSET, Category.VIDEO)
        put("VOD Clip Ad Start", LabelIdentifier.CLIP, Category.VIDEO)
        put("VOD Clip Ad Start", LabelIdentifier.ASSET, Category.VIDEO)
        put("VOD Clip Display Ad", LabelIdentifier.CLIP, Category.VIDEO)
        put("VOD Clip Display Ad", LabelIdentifier.ASSET, Category.VIDEO)
        put("VOD Clip Ad Complete", LabelIdentifier.CLIP, Category.VIDEO)
        put("VOD Clip Ad Complete", LabelIdentifier.ASSET, Category.VIDEO)
        put("VOD Movie Start", LabelIdentifier.MOVIE, Category.VIDEO)
        put("VOD Movie Start", LabelIdentifier.ASSET, Category.VIDEO)
        put("VOD Movie Start", LabelIdentifier.MVPD, Category.VIDEO)
        put("VOD Movie Complete", LabelIdentifier.MOVIE, Category.VIDEO)
        put("VOD Movie Complete", LabelIdentifier.ASSET, Category.VIDEO)
        put("VOD Movie User Exit", LabelIdentifier.MOVIE, Category.VIDEO)
        put("VOD Movie User Exit", LabelIdentifier.ASSET, Category.VIDEO)
        put("VOD Movie Segment Start", LabelIdentifier.MOVIE, Category.VIDEO)
        put("VOD Movie Segment Start", LabelIdentifier.ASSET, Category.VIDEO)
        put("VOD Movie Segment Complete", LabelIdentifier.MOVIE, Category.VIDEO)
        put("VOD Movie Segment Complete", LabelIdentifier.ASSET, Category.VIDEO)
        put("VOD Movie Ad Start", LabelIdentifier.MOVIE, Category.VIDEO)
        put("VOD Movie Ad Start", LabelIdentifier.ASSET, Category.VIDEO)
        put("VOD Movie Display Ad", LabelIdentifier.MOVIE, Category.VIDEO)
        put("VOD Movie Display Ad", LabelIdentifier.ASSET, Category.VIDEO)
        put("VOD Movie Ad Complete", LabelIdentifier.MOVIE, Category.VIDEO)
        put("VOD Movie Ad Complete", LabelIdentifier.ASSET, Category.VIDEO)
        put("Linear Stream Start", LabelIdentifier.LINEAR, Category.VIDEO)
        put("Linear Stream Start", LabelIdentifier.ASSET, Category.VIDEO)
        put("Linear Stream End", LabelIdentifier.LINEAR, Category.VIDEO)
        put("Linear Stream End", LabelIdentifier.ASSET, Category.VIDEO)
        put("Linear Stream User Exit", LabelIdentifier.LINEAR, Category.VIDEO)
        put("Linear Stream User Exit", LabelIdentifier.ASSET, Category.VIDEO)
        put("Linear Segment Start", LabelIdentifier.LINEAR, Category.VIDEO)
        put("Linear Segment Start", LabelIdentifier.ASSET, Category.VIDEO)
        put("Linear Segment Complete", LabelIdentifier.LINEAR, Category.VIDEO)
        put("Linear Segment Complete", LabelIdentifier.ASSET, Category.VIDEO)
        // Ad actions have a single AD cell in the AD category and no ASSET cell, so get("Linear Ad
        // Start", ASSET) returns null.
        put("Linear Ad Start", LabelIdentifier.AD, Category.AD)
        put("Linear Ad Complete", LabelIdentifier.AD, Category.AD)
        // Progress milestones are keyed by the full text including the percent sign; only 25, 50
        // and 75 have rows.
        put("Progress 25%", LabelIdentifier.RELATIVE, Category.VIDEO)
        put("Progress 25%", LabelIdentifier.ASSET, Category.VIDEO)
        put("Progress 50%", LabelIdentifier.RELATIVE, Category.VIDEO)
        put("Progress 50%", LabelIdentifier.ASSET, Category.VIDEO)
        put("Progress 75%", LabelIdentifier.RELATIVE, Category.VIDEO)
        put("Progress 75%", LabelIdentifier.ASSET, Category.VIDEO)
        put("VOD Ad Start", LabelIdentifier.AD, Category.AD)
        put("VOD Ad End", LabelIdentifier.AD, Category.AD)
        // Share and authentication rows each have one cell, whose column matches what
        // ApplicationEventDataGenerator.getLabel fills: SHARE yields the app name, MVPD the mvpd
        // name.
        put("Social Share", LabelIdentifier.SHARE, Category.SHARE)
        // All five authentication actions map MVPD to AUTH.
        put("Adobe Pass MVPD Selected", LabelIdentifier.MVPD, Category.AUTH)
        put("Adobe Pass Authenticate Success", LabelIdentifier.MVPD, Category.AUTH)
        put("Adobe Pass Authenticate Fail", LabelIdentifier.MVPD, Category.AUTH)
        put("Adobe Pass Authorize Success", LabelIdentifier.MVPD, Category.AUTH)
        put("Adobe Pass Authorize Fail", LabelIdentifier.MVPD, Category.AUTH)
    }
}

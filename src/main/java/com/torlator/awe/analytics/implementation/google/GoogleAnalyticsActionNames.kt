/*
 * Gathers the action-name strings for Google Analytics events into one object of compile-time
 * constants, grouped into video playback actions (clip, episode, movie and linear lifecycles, ads,
 * sharing, progress marks) and Adobe Pass sign-in and authorization outcomes. Because each is a
 * const val, its text is inlined wherever it is used, so an edit here reaches other modules only
 * after they are recompiled. Any lookup keyed by these strings matches on exact text, including
 * spaces and case.
 */
package com.torlator.awe.analytics.implementation.google

object GoogleAnalyticsActionNames {

    /**
     * Sits outside both regions below, and its text has no prefix naming a content type or Adobe
     * Pass.
     */
    const val ACTION_ERROR_TRACKING = "Error Tracking"

    // region Video
    const val ACTION_VOD_CLIP_START = "VOD Clip Start"
    const val ACTION_VOD_CLIP_COMPLETE = "VOD Clip Complete"
    const val ACTION_VOD_CLIP_DISPLAY_AD = "VOD Clip Display Ad"
    const val ACTION_VOD_CLIP_AD_START = "VOD Clip Ad Start"
    const val ACTION_VOD_CLIP_AD_COMPLETE = "VOD Clip Ad Complete"
    const val ACTION_VOD_CLIP_USER_EXIT = "VOD Clip User Exit"

    /**
     * Episodes and movies have Segment Start and Segment Complete actions, while clips have none
     * here.
     */
    const val ACTION_VOD_EPISODE_START = "VOD Episode Start"
    const val ACTION_VOD_EPISODE_SEGMENT_START = "VOD Episode Segment Start"
    const val ACTION_VOD_EPISODE_SEGMENT_COMPLETE = "VOD Episode Segment Complete"
    const val ACTION_VOD_EPISODE_COMPLETE = "VOD Episode Complete"
    const val ACTION_VOD_EPISODE_DISPLAY_AD = "VOD Episode Display Ad"
    const val ACTION_VOD_EPISODE_AD_START = "VOD Episode Ad Start"
    const val ACTION_VOD_EPISODE_AD_COMPLETE = "VOD Episode Ad Complete"
    const val ACTION_VOD_EPISODE_USER_EXIT = "VOD Episode User Exit"

    const val ACTION_VOD_MOVIE_START = "VOD Movie Start"
    const val ACTION_VOD_MOVIE_DISPLAY_AD = "VOD Movie Display Ad"
    const val ACTION_VOD_MOVIE_AD_START = "VOD Movie Ad Start"
    const val ACTION_VOD_MOVIE_AD_COMPLETE = "VOD Movie Ad Complete"
    const val ACTION_VOD_MOVIE_SEGMENT_START = "VOD Movie Segment Start"
    const val ACTION_VOD_MOVIE_SEGMENT_COMPLETE = "VOD Movie Segment Complete"
    const val ACTION_VOD_MOVIE_COMPLETE = "VOD Movie Complete"
    const val ACTION_VOD_MOVIE_USER_EXIT = "VOD Movie User Exit"

    /**
     * Only the linear group has both a Stream End action and a User Exit action.
     */
    const val ACTION_LINEAR_STREAM_START = "Linear Stream Start"
    const val ACTION_LINEAR_SEGMENT_START = "Linear Segment Start"
    const val ACTION_LINEAR_AD_START = "Linear Ad Start"
    const val ACTION_LINEAR_AD_COMPLETE = "Linear Ad Complete"
    const val ACTION_LINEAR_SEGMENT_COMPLETE = "Linear Segment Complete"
    const val ACTION_LINEAR_STREAM_END = "Linear Stream End"
    const val ACTION_LINEAR_STREAM_USER_EXIT = "Linear Stream User Exit"

    /**
     * Unlike the clip, episode and movie ad actions, these two name no content type and pair Start
     * with End rather than Complete.
     */
    const val ACTION_VOD_AD_START = "VOD Ad Start"
    const val ACTION_VOD_AD_END = "VOD Ad End"

    const val ACTION_SOCIAL_SHARE = "Social Share"

    /**
     * Progress marks stop at 75%, and no Progress 100% string exists.
     */
    const val ACTION_PERCENT_TWENTY_FIVE = "Progress 25%"
    const val ACTION_PERCENT_FIFTY = "Progress 50%"
    const val ACTION_PERCENT_SEVENTY_FIVE = "Progress 75%"
    // endregion Video

    // region Adobe Pass
    const val ACTION_MVPD_SELECTED = "Adobe Pass MVPD Selected"
    /**
     * AUTHN holds the Authenticate outcomes and AUTHZ the Authorize outcomes, each with a Success
     * and a Fail string.
     */
    const val ACTION_AUTHN_SUCCESS = "Adobe Pass Authenticate Success"
    const val ACTION_AUTHN_FAIL = "Adobe Pass Authenticate Fail"
    const val ACTION_AUTHZ_SUCCESS = "Adobe Pass Authorize Success"
    const val ACTION_AUTHZ_FAIL = "Adobe Pass Authorize Fail"
    // endregion Adobe Pass
}

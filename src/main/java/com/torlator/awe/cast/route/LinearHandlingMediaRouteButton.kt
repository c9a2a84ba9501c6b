/*
 * Cast route button that blocks casting during linear playback: a click shows a long styled toast
 * and is not handled, and the route dialog is not shown. Every other playback mode falls through
 * to MediaRouteButton.
 */
package com.torlator.awe.cast.route

import android.content.Context
import android.support.v7.app.MediaRouteButton
import android.widget.Toast

import com.torlator.awe.R
import com.torlator.awe.video.player.VideoPlayerPlaybackMode
import com.torlator.awe.view.toasts.builder.StyledToastBuilder
import com.syladex.awe.core.ioc.IocContainerManager

class LinearHandlingMediaRouteButton(context: Context) : MediaRouteButton(context) {
    private val styledToastBuilder: StyledToastBuilder

    /**
     * Defaults to VOD, so the button behaves normally until a caller sets LINEAR.
     */
    var videoPlayerPlaybackMode: VideoPlayerPlaybackMode = VideoPlayerPlaybackMode.VOD

    init {
        styledToastBuilder = IocContainerManager.getInstance().iocContainer.get(StyledToastBuilder::class.java) as StyledToastBuilder
    }

    override fun performClick(): Boolean {
        when (videoPlayerPlaybackMode) {
            VideoPlayerPlaybackMode.LINEAR -> {
                styledToastBuilder.build(R.string.toast_cast_when_playing_linear, Toast.LENGTH_LONG).show()
                return false
            }
            else -> return super.performClick()
        }
    }

    /**
     * Guarded on its own, since showDialog is public and can be called without a click.
     */
    override fun showDialog(): Boolean {
        when (videoPlayerPlaybackMode) {
            VideoPlayerPlaybackMode.LINEAR -> return false
            else -> return super.showDialog()
        }
    }
}

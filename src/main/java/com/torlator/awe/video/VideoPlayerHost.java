package com.torlator.awe.video;

import android.support.annotation.NonNull;

import com.torlator.awe.ui.player.PlayerControlsConfiguration;
import com.torlator.awe.video.component.visibility.ComponentVisibilityController;
import com.torlator.awe.video.events.EventBus;
import com.torlator.awe.video.instanceprovider.InstanceResolver;
import com.torlator.awe.video.player.VideoPlayerMediator;
import com.torlator.awe.video.player.VideoPlayerPlaybackMode;

/**
 * Interface for a host of a VideoPlayerFragment.
 */
public interface VideoPlayerHost extends InstanceResolver {

	/**
	 * Provide a video player mediator instance.
	 *
	 * @return the mediator to be used by the player
	 */
	@NonNull
	VideoPlayerMediator getVideoPlayerMediator();

	/**
	 * Whether the player was auto triggered or not.
	 *
	 * @return true if this video was launched from an auto-play instead of user interaction
	 */
	boolean isLaunchedByAutoPlay();

	/**
	 * Provide visibility controller for the Player's UI Components.
	 *
	 * @return ComponentVisibilityController
	 */
	@NonNull
	ComponentVisibilityController getComponentVisibilityController();

	/**
	 * Provide the playback mode.
	 */
	@NonNull
	VideoPlayerPlaybackMode getVideoPlayerPlaybackMode();

	/**
	 * Provide the instance of player controls
	 * @return PlayerControlsConfiguration
	 */
	@NonNull PlayerControlsConfiguration providePlayerControlsConfiguration();

	/*
	 * Provides the instance of the eventbus for sharing events with all components
	 */
	@NonNull
	EventBus provideEventBus();
}

// Stand-in for ExoPlayer 2's SimpleExoPlayer (not served by any registry here): a player that
// decodes nothing. It keeps the media source, position, playWhenReady, volume and playback state,
// moves IDLE -> BUFFERING -> READY on prepare and seek and back to IDLE on stop, and tells the
// registered Player.EventListeners of each change on the looper of the thread that built it, as
// ExoPlayer does (so callbacks never run inside the call that caused them). With no media decoded,
// the duration stays unknown and no cues, metadata or video sizes are ever produced.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer {

    private final Handler eventHandler;
    /** Makes a buffering player ready; replaced by each prepare or seek. */
    private final Runnable becomeReady = () -> setPlaybackState(Player.STATE_READY);

    private final Set<Player.EventListener> listeners = new CopyOnWriteArraySet<>();
    private final Set<AudioRendererEventListener> audioDebugListeners = new CopyOnWriteArraySet<>();
    private final Set<VideoRendererEventListener> videoDebugListeners = new CopyOnWriteArraySet<>();
    private final Set<VideoListener> videoListeners = new CopyOnWriteArraySet<>();
    private final Set<TextOutput> textOutputs = new CopyOnWriteArraySet<>();
    private final Set<MetadataOutput> metadataOutputs = new CopyOnWriteArraySet<>();

    private MediaSource mediaSource;
    private TextureView textureView;
    private int playbackState = Player.STATE_IDLE;
    private boolean playWhenReady;
    private long positionMs;
    private float volume = 1f;
    private boolean released;

    SimpleExoPlayer() {
        Looper looper = Looper.myLooper();
        eventHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    public void addAudioDebugListener(AudioRendererEventListener listener) {
        audioDebugListeners.add(listener);
    }

    public void removeAudioDebugListener(AudioRendererEventListener listener) {
        audioDebugListeners.remove(listener);
    }

    public void addVideoDebugListener(VideoRendererEventListener listener) {
        videoDebugListeners.add(listener);
    }

    public void removeVideoDebugListener(VideoRendererEventListener listener) {
        videoDebugListeners.remove(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    public void removeVideoListener(VideoListener listener) {
        videoListeners.remove(listener);
    }

    public void addTextOutput(TextOutput output) {
        textOutputs.add(output);
    }

    public void removeTextOutput(TextOutput output) {
        textOutputs.remove(output);
    }

    public void addMetadataOutput(MetadataOutput output) {
        metadataOutputs.add(output);
    }

    public void removeMetadataOutput(MetadataOutput output) {
        metadataOutputs.remove(output);
    }

    public void setVideoTextureView(TextureView textureView) {
        this.textureView = textureView;
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        if (resetPosition) {
            positionMs = 0;
        }
        load();
    }

    public void seekTo(long positionMs) {
        this.positionMs = positionMs;
        // A seek on a prepared player reloads from the new position; before prepare it is only kept.
        if (mediaSource != null && playbackState != Player.STATE_IDLE) {
            load();
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyStateChanged();
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public long getCurrentPosition() {
        return positionMs;
    }

    public long getBufferedPosition() {
        return positionMs;
    }

    /** Nothing is decoded, so the duration is never known. */
    public long getDuration() {
        return C.TIME_UNSET;
    }

    public boolean isCurrentWindowDynamic() {
        return false;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    public void stop() {
        eventHandler.removeCallbacks(becomeReady);
        setPlaybackState(Player.STATE_IDLE);
    }

    public void release() {
        released = true;
        eventHandler.removeCallbacksAndMessages(null);
        mediaSource = null;
        textureView = null;
        listeners.clear();
        audioDebugListeners.clear();
        videoDebugListeners.clear();
        videoListeners.clear();
        textOutputs.clear();
        metadataOutputs.clear();
    }

    /** Buffers, then is ready on the next turn of the looper: there is nothing to load. */
    private void load() {
        eventHandler.removeCallbacks(becomeReady);
        setPlaybackState(Player.STATE_BUFFERING);
        eventHandler.post(becomeReady);
    }

    private void setPlaybackState(int playbackState) {
        if (this.playbackState != playbackState) {
            this.playbackState = playbackState;
            notifyStateChanged();
        }
    }

    private void notifyStateChanged() {
        final boolean playWhenReady = this.playWhenReady;
        final int playbackState = this.playbackState;
        eventHandler.post(() -> {
            if (released) {
                return;
            }
            for (Player.EventListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, playbackState);
            }
        });
    }
}

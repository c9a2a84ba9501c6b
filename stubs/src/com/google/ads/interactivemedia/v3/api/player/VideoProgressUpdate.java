// Stand-in for the IMA SDK's VideoProgressUpdate (not served by any registry here): a position and
// duration in milliseconds, or VIDEO_TIME_NOT_READY while they are unknown.
package com.google.ads.interactivemedia.v3.api.player;

public final class VideoProgressUpdate {

    public static final VideoProgressUpdate VIDEO_TIME_NOT_READY = new VideoProgressUpdate(-1, -1);

    private final long currentTimeMs;
    private final long durationMs;

    public VideoProgressUpdate(long currentTimeMs, long durationMs) {
        this.currentTimeMs = currentTimeMs;
        this.durationMs = durationMs;
    }

    @Override
    public String toString() {
        return "VideoProgressUpdate[currentTimeMs=" + currentTimeMs + ", durationMs=" + durationMs + "]";
    }
}

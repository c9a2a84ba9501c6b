/*
 * Do-nothing VideoHistoryComponent: each call only writes a debug log line, so it subscribes to no
 * bus, keeps no video and never records progress.
 */
package com.torlator.awe.video.history;

import android.support.annotation.NonNull;

import com.torlator.awe.video.events.EventBus;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;

import timber.log.Timber;

public class NullVideoHistoryComponent implements VideoHistoryComponent {

    @Override
    public void setEventBus(@NonNull EventBus bus) {
        Timber.d("setEventBus(EventBus eventBus)");
    }

    @Override
    public void setVideo(@NonNull Video video) {
        Timber.d("setVideo(Video video)");
    }

    @Override
    public void updateHistory() {
        Timber.d("updateHistory()");
    }
}

package com.torlator.awe.cast.channel;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Status;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Custom Cast channel. Incoming messages arrive as strings on getMessages, and each sendMessage
 * call reports its send status through a Single.
 */
public interface CastV3CustomChannel {

    /**
     * An rx stream of strings that is coming over the custom channel.
     */
    Observable<String> getMessages();


    /**
     * Initializes the CustomChannel
     */
    @MainThread
    void initialize();

    /**
     * Sends a custom channel message over this channel.
     *
     * @param message Custom channel data should be a valid json.
     */
    Single<Status> sendMessage(@NonNull String message);
}

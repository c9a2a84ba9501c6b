// Stand-in for ExoPlayer 2's OkHttp extension OkHttpDataSourceFactory (not served by any registry
// here): keeps the client, user agent and bandwidth meter; the stand-in player opens no data
// source.
package com.google.android.exoplayer2.ext.okhttp;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import okhttp3.OkHttpClient;

public final class OkHttpDataSourceFactory implements DataSource.Factory {

    private final OkHttpClient client;
    private final String userAgent;
    private final DefaultBandwidthMeter bandwidthMeter;

    public OkHttpDataSourceFactory(OkHttpClient client, String userAgent, DefaultBandwidthMeter bandwidthMeter) {
        this.client = client;
        this.userAgent = userAgent;
        this.bandwidthMeter = bandwidthMeter;
    }
}

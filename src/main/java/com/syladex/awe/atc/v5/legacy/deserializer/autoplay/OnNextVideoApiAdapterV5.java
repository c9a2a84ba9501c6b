/*
 * Parses an up-next response. The "result" object's title, gap time and lead time are read
 * leniently. Its "asset" object is required and delegated whole to the injected video adapter,
 * whose errors propagate. The result wraps that Video with the three values.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.autoplay;

import com.syladex.awe.atc.v5.legacy.deserializer.asset.VideoApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.atc.v5.legacy.model.autoplay.OnNextVideo;

import org.json.JSONException;
import org.json.JSONObject;

public class OnNextVideoApiAdapterV5 implements OnNextVideoApiAdapter {

    private final VideoApiAdapter mVideoApiAdapter;

    public OnNextVideoApiAdapterV5(VideoApiAdapter videoApiAdapter) {
        mVideoApiAdapter= videoApiAdapter;
    }

    @Override
    public boolean hasKnowledgeOf(JSONObject json) {
        // This only checks that "result" exists, not its type or contents, so fromJson can still
        // throw afterwards.
        return json.has("result");
    }

    @Override
    public OnNextVideo fromString(String json) throws JSONException {
        return fromJson(new JSONObject(json));
    }

    @Override
    public OnNextVideo fromJson(JSONObject json) throws JSONException {
        JSONObject jsonResult = json.getJSONObject("result");

        // A missing title becomes an empty string and missing times become 0, so only the result
        // and asset objects can fail the parse here.
        String containerTitle = jsonResult.optString("title");
        int gapTime = jsonResult.optInt("gapTime", 0);
        int leadTime = jsonResult.optInt("leadTime", 0);

        JSONObject retrievedVideo = jsonResult.getJSONObject("asset");

        final Video populatedVideo = mVideoApiAdapter.fromJson(retrievedVideo);

        return new OnNextVideo(populatedVideo, containerTitle, gapTime, leadTime);
    }
}

// Stand-in for ExoPlayer 2's MetadataOutput (not served by any registry here): the metadata
// callback that the app implements.
package com.google.android.exoplayer2.metadata;

public interface MetadataOutput {

    void onMetadata(Metadata metadata);
}

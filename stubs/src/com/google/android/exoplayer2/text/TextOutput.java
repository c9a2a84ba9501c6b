// Stand-in for ExoPlayer 2's TextOutput (not served by any registry here): the cue callback that
// the app implements.
package com.google.android.exoplayer2.text;

import java.util.List;

public interface TextOutput {

    void onCues(List<Cue> cues);
}

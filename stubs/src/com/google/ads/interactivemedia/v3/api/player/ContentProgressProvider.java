// Stand-in for the IMA SDK's ContentProgressProvider (not served by any registry here): what the
// SDK polls for the content's progress.
package com.google.ads.interactivemedia.v3.api.player;

public interface ContentProgressProvider {

    VideoProgressUpdate getContentProgress();
}

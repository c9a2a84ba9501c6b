package com.torlator.awe.view.share.processor;

import android.content.Intent;
import android.content.pm.ResolveInfo;

/**
 * Class to handle processing an intent that is passed to a share handler. Will provide
 * new logic to be passed into the share dialog creation such as flags or custom components
 */
public interface ShareIntentProcessor {

    /**
     * If this processor can operate on this ResolveInfo.
     *
     * @param info The ResolveInfo that we intend to process
     * @return True if this processor will process this ResolveInfo.
     */
    boolean canProcess(ResolveInfo info);


    /**
     * Processes a given ResolveInfo with a given intent and any associated data.
     *
     * @param info The ResolveInfo to use when creating the new intent.
     * @param intent The current starting intent, can modify any way necessary
     * @param extra arbitrary object that may be used in constructing the new intent.
     * @return The resulting intent for this ResolveInfo.
     */
    Intent process(ResolveInfo info, Intent intent, Object extra);
}

// Stand-in for the Cast framework's uicontroller.UIMediaController (not served by any registry
// here): the controller the app builds and extends; all of its work is in the stand-in it extends.
package com.google.android.gms.cast.framework.media.uicontroller;

import android.app.Activity;

public class UIMediaController extends com.google.android.gms.cast.framework.media.UIMediaController {
    public UIMediaController(Activity activity) {
        super(activity);
    }
}

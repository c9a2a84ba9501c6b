// Stand-in for the Cast framework's uicontroller.UIMediaController (not served by any registry
// here): the controller the app builds and extends. It binds views to the current session's
// media. No device is ever found, so there is never a media session: views bound to its
// visibility are hidden and the others keep what they show.
package com.google.android.gms.cast.framework.media.uicontroller;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class UIMediaController {
    private final Activity mActivity;
    private RemoteMediaClient.Listener mPostRemoteMediaClientListener;

    public UIMediaController(Activity activity) {
        mActivity = activity;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        CastSession castSession = CastContext.getSharedInstance(mActivity).getSessionManager().getCurrentCastSession();
        return castSession == null ? null : castSession.getRemoteMediaClient();
    }

    public void setPostRemoteMediaClientListener(RemoteMediaClient.Listener listener) {
        mPostRemoteMediaClientListener = listener;
    }

    public void bindViewVisibilityToMediaSession(View view, int invisibleState) {
        RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient == null || !remoteMediaClient.hasMediaSession()) {
            view.setVisibility(invisibleState);
        }
    }

    public void bindTextViewToMetadataOfCurrentItem(TextView view, String key) {
    }

    public void bindImageViewToImageOfCurrentItem(ImageView view, ImageHints imageHints, int placeHolderDrawableResId) {
    }

    public void bindImageViewToPlayPauseToggle(ImageView view, Drawable playDrawable, Drawable pauseDrawable,
                                               Drawable stopDrawable, View loadingIndicator, boolean hideViewWhenLoading) {
    }

    public void bindViewToLoadingIndicator(View view) {
    }

    public void bindSeekBar(SeekBar seekBar) {
    }

    public void bindTextViewToStreamPosition(TextView view, boolean showPlaceholderWhenUnknown) {
    }

    public void bindTextViewToStreamDuration(TextView view) {
    }

    public void bindViewToClosedCaption(View view) {
    }

    public void dispose() {
        mPostRemoteMediaClientListener = null;
    }
}

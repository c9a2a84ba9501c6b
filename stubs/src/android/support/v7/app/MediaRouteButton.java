// Stand-in for mediarouter-v7's MediaRouteButton (not served by any registry here): the cast
// button. No route is ever found, so it stays hidden; a click or showDialog() opens the route
// chooser that its dialog factory makes.
package android.support.v7.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;

public class MediaRouteButton extends View {
    private static final String CHOOSER_FRAGMENT_TAG = "android.support.v7.mediarouter:MediaRouteChooserDialogFragment";

    private MediaRouteDialogFactory mDialogFactory = new MediaRouteDialogFactory();
    private Drawable mRemoteIndicator;

    public MediaRouteButton(Context context) {
        this(context, null);
    }

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setDialogFactory(MediaRouteDialogFactory factory) {
        mDialogFactory = factory;
    }

    public void setRemoteIndicatorDrawable(Drawable remoteIndicator) {
        mRemoteIndicator = remoteIndicator;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        return showDialog() || handled;
    }

    /**
     * Shows the route chooser in the hosting activity; false when the button is not in a
     * FragmentActivity or a chooser is already showing.
     */
    public boolean showDialog() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof FragmentActivity)) {
            return false;
        }
        android.support.v4.app.FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag(CHOOSER_FRAGMENT_TAG) != null) {
            return false;
        }
        mDialogFactory.onCreateChooserDialogFragment().show(fragmentManager, CHOOSER_FRAGMENT_TAG);
        return true;
    }
}

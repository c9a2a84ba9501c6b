// Stand-in for mediarouter-v7's MediaRouteChooserDialogFragment (not served by any registry here):
// the route chooser. No route is ever found, so it is an empty dialog.
package android.support.v7.app;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class MediaRouteChooserDialogFragment extends DialogFragment {
    public MediaRouteChooserDialogFragment() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AppCompatDialog(getContext());
    }
}

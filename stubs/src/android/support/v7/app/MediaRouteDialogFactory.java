// Stand-in for mediarouter-v7's MediaRouteDialogFactory (not served by any registry here): makes
// the route chooser dialog that a MediaRouteButton shows.
package android.support.v7.app;

public class MediaRouteDialogFactory {
    public MediaRouteDialogFactory() {
    }

    public MediaRouteChooserDialogFragment onCreateChooserDialogFragment() {
        return new MediaRouteChooserDialogFragment();
    }
}

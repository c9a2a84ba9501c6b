// Stand-in for FreeWheel's AdManager (not served by any registry here): the ad manager of the
// application. It keeps the network id and makes AdContexts that have no ad server behind them.
package tv.freewheel.ad;

import android.content.Context;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IAdManager;

public final class AdManager implements IAdManager {

    private static AdManager instance;

    private int networkId;

    private AdManager() {}

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    @Override
    public void setNetwork(int networkId) {
        this.networkId = networkId;
    }

    @Override
    public IAdContext newContext() {
        return new AdContext();
    }
}

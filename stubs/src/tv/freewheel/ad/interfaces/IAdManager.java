// Stand-in for FreeWheel's IAdManager (not served by any registry here): the ad manager that hands
// out ad contexts.
package tv.freewheel.ad.interfaces;

public interface IAdManager {

    void setNetwork(int networkId);

    IAdContext newContext();
}

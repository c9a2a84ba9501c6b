// Stand-in for FreeWheel's ISlot (not served by any registry here): an ad slot of a response. The
// stand-in ad context never gets one.
package tv.freewheel.ad.interfaces;

import android.view.ViewGroup;

import java.util.List;

public interface ISlot {

    String getCustomId();

    double getTimePosition();

    double getTotalDuration();

    List<IAdInstance> getAdInstances();

    ViewGroup getBase();

    void play();

    void pause();

    void resume();

    void stop();

    void skipCurrentAd();
}

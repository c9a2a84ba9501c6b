// Stand-in for FreeWheel's IAdInstance (not served by any registry here): one ad of a slot.
package tv.freewheel.ad.interfaces;

import java.util.List;

public interface IAdInstance {

    int getAdId();

    double getDuration();

    IRendererController getRendererController();

    List<String> getEventCallbackURLs(String eventName, String eventType);
}

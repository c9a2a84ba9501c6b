// Stand-in for FreeWheel's renderer controller (not served by any registry here): what
// IAdInstance.getRendererController returns, to which the app sends the ad click event.
package tv.freewheel.ad.interfaces;

public interface IRendererController {

    void processEvent(String eventName);
}

// Stand-in for FreeWheel's IEventListener (not served by any registry here): a listener for one
// type of ad context event.
package tv.freewheel.ad.interfaces;

public interface IEventListener {

    void run(IEvent event);
}

// Stand-in for FreeWheel's IEvent (not served by any registry here): an event of an ad context,
// with its type and data.
package tv.freewheel.ad.interfaces;

import java.util.Map;

public interface IEvent {

    String getType();

    Map<String, Object> getData();
}

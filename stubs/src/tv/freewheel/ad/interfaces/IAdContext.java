// Stand-in for FreeWheel's IAdContext (not served by any registry here): one ad request and its
// slots, with the event listeners that hear about them.
package tv.freewheel.ad.interfaces;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.List;

import tv.freewheel.ad.request.config.AdRequestConfiguration;

public interface IAdContext {

    IConstants getConstants();

    void setActivity(Activity activity);

    void setActivityState(IConstants.ActivityState activityState);

    void setVideoState(IConstants.VideoState videoState);

    void setParameter(String name, String value, IConstants.ParameterLevel level);

    void registerVideoDisplayBase(ViewGroup videoDisplayBase);

    void addEventListener(String eventType, IEventListener listener);

    void removeEventListener(String eventType, IEventListener listener);

    void submitRequestWithConfiguration(AdRequestConfiguration configuration, double timeoutSeconds);

    ISlot getSlotByCustomId(String customId);

    List<ISlot> getSlotsByTimePositionClass(IConstants.TimePositionClass timePositionClass);

    void dispose();
}

// Stand-in for FreeWheel's ad context (not served by any registry here): an ad context with no ad
// server behind it. It keeps its listeners and settings; every submitted request completes, on
// the main looper after the submit call returns, with EVENT_REQUEST_COMPLETE carrying
// INFO_KEY_SUCCESS "false" and a message, and the context has no slots.
package tv.freewheel.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.IEvent;
import tv.freewheel.ad.interfaces.IEventListener;
import tv.freewheel.ad.interfaces.ISlot;
import tv.freewheel.ad.request.config.AdRequestConfiguration;

/**
 * Stores the activity, the activity and video states and the display base without using them. It
 * keeps parameters by name only, so the level is dropped and a later value replaces any earlier
 * one, and it ignores the timeout, where FreeWheel's context scopes parameters by level and times
 * requests out. A completion still queued when dispose runs reaches no listener.
 */
final class AdContext implements IAdContext {

    private static final IConstants CONSTANTS = new Constants();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, List<IEventListener>> listeners = new HashMap<>();
    private final Map<String, String> parameters = new HashMap<>();
    private Activity activity;
    private IConstants.ActivityState activityState;
    private IConstants.VideoState videoState;
    private ViewGroup videoDisplayBase;
    private boolean disposed;

    @Override
    public IConstants getConstants() {
        return CONSTANTS;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setActivityState(IConstants.ActivityState activityState) {
        this.activityState = activityState;
    }

    @Override
    public void setVideoState(IConstants.VideoState videoState) {
        this.videoState = videoState;
    }

    @Override
    public void setParameter(String name, String value, IConstants.ParameterLevel level) {
        parameters.put(name, value);
    }

    @Override
    public void registerVideoDisplayBase(ViewGroup videoDisplayBase) {
        this.videoDisplayBase = videoDisplayBase;
    }

    @Override
    public void addEventListener(String eventType, IEventListener listener) {
        List<IEventListener> forType = listeners.get(eventType);
        if (forType == null) {
            forType = new CopyOnWriteArrayList<>();
            listeners.put(eventType, forType);
        }
        forType.add(listener);
    }

    @Override
    public void removeEventListener(String eventType, IEventListener listener) {
        List<IEventListener> forType = listeners.get(eventType);
        if (forType != null) {
            forType.remove(listener);
        }
    }

    @Override
    public void submitRequestWithConfiguration(AdRequestConfiguration configuration, double timeoutSeconds) {
        final Map<String, Object> data = new HashMap<>();
        data.put(CONSTANTS.INFO_KEY_SUCCESS(), "false");
        data.put(CONSTANTS.INFO_KEY_MESSAGE(), "No ad server: the request to " + configuration.getServerUrl() + " returned no ads");
        mainHandler.post(() -> dispatch(new Event(CONSTANTS.EVENT_REQUEST_COMPLETE(), data)));
    }

    @Override
    public ISlot getSlotByCustomId(String customId) {
        return null;
    }

    @Override
    public List<ISlot> getSlotsByTimePositionClass(IConstants.TimePositionClass timePositionClass) {
        return new ArrayList<>();
    }

    @Override
    public void dispose() {
        disposed = true;
        listeners.clear();
        activity = null;
        videoDisplayBase = null;
    }

    private void dispatch(IEvent event) {
        List<IEventListener> forType = listeners.get(event.getType());
        if (disposed || forType == null) {
            return;
        }
        for (IEventListener listener : forType) {
            listener.run(event);
        }
    }

    private static final class Event implements IEvent {

        private final String type;
        private final Map<String, Object> data;

        Event(String type, Map<String, Object> data) {
            this.type = type;
            this.data = Collections.unmodifiableMap(data);
        }

        @Override
        public String getType() {
            return type;
        }

        @Override
        public Map<String, Object> getData() {
            return data;
        }

        @Override
        public String toString() {
            return type + " " + data;
        }
    }
}

// Stand-in for Urban Airship's CustomEvent (Urban Airship is not served by any registry here): a
// named event with the properties its builder is given.
package com.urbanairship.analytics;

import java.util.HashMap;
import java.util.Map;

public class CustomEvent {
    private final String mEventName;
    private final Map<String, String> mProperties;

    private CustomEvent(String eventName, Map<String, String> properties) {
        mEventName = eventName;
        mProperties = properties;
    }

    public String getEventName() {
        return mEventName;
    }

    public Map<String, String> getProperties() {
        return mProperties;
    }

    public static class Builder {
        private final String mEventName;
        private final Map<String, String> mProperties = new HashMap<>();

        public Builder(String eventName) {
            mEventName = eventName;
        }

        public Builder addProperty(String name, String value) {
            mProperties.put(name, value);
            return this;
        }

        public CustomEvent create() {
            return new CustomEvent(mEventName, new HashMap<>(mProperties));
        }
    }
}

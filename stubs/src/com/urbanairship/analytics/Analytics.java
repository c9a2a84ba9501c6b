// Stand-in for Urban Airship's Analytics (Urban Airship is not served by any registry here): keeps
// the custom events added and the associated identifiers applied; nothing is uploaded.
package com.urbanairship.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Analytics {
    private final List<CustomEvent> mEvents = new ArrayList<>();
    private final Map<String, String> mAssociatedIdentifiers = new HashMap<>();

    public synchronized void addEvent(CustomEvent event) {
        mEvents.add(event);
    }

    public synchronized List<CustomEvent> getEvents() {
        return new ArrayList<>(mEvents);
    }

    public AssociatedIdentifiers.Editor editAssociatedIdentifiers() {
        return new AssociatedIdentifiers.Editor() {
            @Override
            void onApply(Map<String, String> identifiers) {
                synchronized (Analytics.this) {
                    mAssociatedIdentifiers.putAll(identifiers);
                }
            }
        };
    }
}

// Stand-in for Urban Airship's AssociatedIdentifiers (Urban Airship is not served by any registry
// here): the editor of identifiers associated with the channel.
package com.urbanairship.analytics;

import java.util.HashMap;
import java.util.Map;

public class AssociatedIdentifiers {

    public abstract static class Editor {
        private final Map<String, String> mIdentifiers = new HashMap<>();

        public Editor addIdentifier(String key, String value) {
            mIdentifiers.put(key, value);
            return this;
        }

        public void apply() {
            onApply(mIdentifiers);
        }

        abstract void onApply(Map<String, String> identifiers);
    }
}

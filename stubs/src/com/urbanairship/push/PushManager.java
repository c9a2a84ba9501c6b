// Stand-in for Urban Airship's PushManager (Urban Airship is not served by any registry here):
// keeps the channel's tags and the notification opt-in; the channel id is made locally once, as
// no registration with Urban Airship's servers happens.
package com.urbanairship.push;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PushManager {
    private final String mChannelId = UUID.randomUUID().toString();
    private Set<String> mTags = Collections.emptySet();
    private boolean mUserNotificationsEnabled;

    public String getChannelId() {
        return mChannelId;
    }

    public synchronized void setTags(Set<String> tags) {
        mTags = Collections.unmodifiableSet(new HashSet<>(tags));
    }

    public synchronized Set<String> getTags() {
        return mTags;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        mUserNotificationsEnabled = enabled;
    }

    public boolean getUserNotificationsEnabled() {
        return mUserNotificationsEnabled;
    }
}

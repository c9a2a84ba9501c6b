// Stand-in for Fabric Answers' ContentViewEvent (Crashlytics/Fabric is not served by any registry
// here): keeps the content attributes it is given.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public class ContentViewEvent {
    private final Map<String, String> mAttributes = new LinkedHashMap<>();

    public ContentViewEvent putContentId(String contentId) {
        mAttributes.put("contentId", contentId);
        return this;
    }

    public ContentViewEvent putContentName(String contentName) {
        mAttributes.put("contentName", contentName);
        return this;
    }

    public ContentViewEvent putContentType(String contentType) {
        mAttributes.put("contentType", contentType);
        return this;
    }

    @Override
    public String toString() {
        return "contentView" + mAttributes;
    }
}

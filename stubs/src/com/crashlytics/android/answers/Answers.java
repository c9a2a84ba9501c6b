// Stand-in for Fabric Answers (Crashlytics/Fabric is not served by any registry here): takes
// content view events and reports nothing.
package com.crashlytics.android.answers;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logContentView(ContentViewEvent event) {
    }
}

/*
 * User feedback component with no behaviour beyond its marker interface.
 */
package com.torlator.awe.video.component;

public class NullUserFeedbackComponent implements UserFeedbackComponent {

    public NullUserFeedbackComponent() {
    }

}

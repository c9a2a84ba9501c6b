/*
 * Caption component that adds no behaviour beyond its marker interface.
 */
package com.torlator.awe.video.component;

public class NullCaptionComponent implements CaptionComponent {


    public NullCaptionComponent() {
    }

}

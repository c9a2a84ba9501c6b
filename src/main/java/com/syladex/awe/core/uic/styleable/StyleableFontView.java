package com.syladex.awe.core.uic.styleable;

/**
 * A text view that can shift its text to correct a custom font that sits too high or too low.
 */
public interface StyleableFontView {

    /**
     * @param verticalOffset the UIC font's offset, as a fraction of the text size; positive moves
     *                       the text down
     */
    void setVerticalOffset(float verticalOffset);
}

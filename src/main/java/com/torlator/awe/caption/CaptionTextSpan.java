/*
 * Holds one piece of caption text with its character range and an optional style. The end position
 * is derived from the start and the text length, and style is the only field that can change after
 * construction. Style maps to and from lowercase style names.
 */
package com.torlator.awe.caption;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Locale;

/**
 * Represents an individual captionable text span. It holds the text,
 * where the span starts and ends, and an optional style
 * (i.e. oblique, italic, normal).
 */
public class CaptionTextSpan implements Serializable {

	private static final long serialVersionUID = 8334918267637433515L;

	/**
     * Style that can be applied to the text.
     */
    public static enum Style {
        OBLIQUE("oblique"),
        ITALIC("italic"),
        NORMAL("normal");

        private final String stringValue;

        private Style(String stringValue) {
            this.stringValue = stringValue;
        }

        @Override
        public String toString() {
            return stringValue;
        }

        /**
         * Matching ignores case under US locale rules, so "Italic" gives ITALIC; null, empty or
         * unknown names give null rather than a default.
         */
        public static Style fromString(String stringValue) {
            if(TextUtils.isEmpty(stringValue)) {
                return null;
            }
                
            if("oblique".equals(stringValue.toLowerCase(Locale.US))) {
                return OBLIQUE;
            } else if("italic".equals(stringValue.toLowerCase(Locale.US))) {
                return ITALIC;
            } else if("normal".equals(stringValue.toLowerCase(Locale.US))) {
                return NORMAL;
            } else {
                return null;
            }
        }
    }

    private String text;
    private int startPosition;
    private int endPosition;
    private Style style;

    public CaptionTextSpan(String text, int startPosition, Style style) {
        this.text = text;
        this.startPosition = startPosition;
        // A start of 5 with text "hello" gives an end of 10, one past the last character; a null
        // text throws a NullPointerException here.
        this.endPosition = startPosition + text.length();
        this.style = style;
    }

    public String getText() {
        return text;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public int getEndPosition() {
        return endPosition;
    }

    public Style getStyle() {
        return style;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    /**
     * A span counts as styled whenever any style is set, NORMAL included; a failed fromString
     * lookup leaves it unstyled.
     */
    public boolean isStyled() {
        return style != null;
    }

    @Override
    public String toString() {
    	return text == null ? "<empty>":text;
    }

}

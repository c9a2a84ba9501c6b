/*
 * Turns a TTML caption document into a CaptionsList. parse walks the pull-parser events, takes the
 * frame and tick rates from the root tt element, and hands each p start tag to parseParagraph.
 * parseParagraph consumes everything up to the matching end tag and returns one SmpteCaption.
 * parseTime converts clock or offset expressions to milliseconds using those rates, and
 * parseParagraph uses it for begin, end and dur. The rates are local to parse, so they only apply
 * to paragraphs read after the tt tag.
 */
package com.torlator.awe.caption.smpte;

import android.text.TextUtils;
import android.util.Xml;

import com.torlator.awe.caption.CaptionTextSpan;
import com.torlator.awe.caption.CaptionsList;
import com.torlator.awe.caption.ICaptionParser;
import com.torlator.awe.caption.ICaptionableText;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses SMPTE-TT (TTML) captions: every {@code <p>} becomes one caption, timed by its begin and
 * end (or dur) attributes in milliseconds. {@code <br/>} breaks the line, and the text of a
 * {@code <span>} carries the span's tts:fontStyle.
 */
public class SmpteCaptionParser implements ICaptionParser {

    /**
     * The rate attributes are looked up in this namespace and fontStyle in the styling one, so an
     * attribute written without a prefix bound to these URIs is not found and the default applies.
     */
    private static final String NS_TTML_PARAMETER = "http://www.w3.org/ns/ttml#parameter";
    private static final String NS_TTML_STYLING = "http://www.w3.org/ns/ttml#styling";

    /**
     * These apply when tt has no rate or one that isn't an integer. With a tick rate of 1, "5t" is
     * 5 * 1000 / 1 = 5000 ms.
     */
    private static final int DEFAULT_FRAME_RATE = 30;
    private static final int DEFAULT_TICK_RATE = 1;

    /**
     * hours:minutes:seconds, then either a fraction (".500") or frames (":12", optionally ".1").
     */
    private static final Pattern CLOCK_TIME = Pattern.compile("^(\\d+):(\\d{2}):(\\d{2})(?:(\\.\\d+)|:(\\d+(?:\\.\\d+)?))?$");
    /**
     * A number with a metric: h, m, s, ms, f (frames) or t (ticks), e.g. "1.5s" or "250ms".
     */
    private static final Pattern OFFSET_TIME = Pattern.compile("^(\\d+(?:\\.\\d+)?)(h|m|s|ms|f|t)$");

    @Override
    public CaptionsList parse(InputStream inputStream) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        // Must be set before setInput, because the attribute lookups below go by namespace URI.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(inputStream, null);

        CaptionsList captions = new CaptionsList();
        int frameRate = DEFAULT_FRAME_RATE;
        int tickRate = DEFAULT_TICK_RATE;

        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                if ("tt".equals(parser.getName())) {
                    frameRate = parseRate(parser.getAttributeValue(NS_TTML_PARAMETER, "frameRate"), DEFAULT_FRAME_RATE);
                    tickRate = parseRate(parser.getAttributeValue(NS_TTML_PARAMETER, "tickRate"), DEFAULT_TICK_RATE);
                } else if ("p".equals(parser.getName())) {
                    // parseParagraph leaves the parser on the p's end tag, so the next() below
                    // moves past it. A p nested inside another is read as part of the outer
                    // caption, not as its own.
                    captions.add(parseParagraph(parser, frameRate, tickRate));
                }
            }
            eventType = parser.next();
        }
        return captions;
    }

    /**
     * Reads one {@code <p>} up to its end tag.
     */
    private SmpteCaption parseParagraph(XmlPullParser parser, int frameRate, int tickRate) throws XmlPullParserException, IOException {
        String begin = parser.getAttributeValue(null, "begin");
        String end = parser.getAttributeValue(null, "end");
        String dur = parser.getAttributeValue(null, "dur");

        // begin defaults to 0. end is an absolute time and wins over dur, which is added to the
        // start: begin="1s" dur="2.5s" gives 1000 to 3500.
        long startTime = TextUtils.isEmpty(begin) ? 0 : parseTime(begin, frameRate, tickRate);
        long endTime;
        if (!TextUtils.isEmpty(end)) {
            endTime = parseTime(end, frameRate, tickRate);
        } else if (!TextUtils.isEmpty(dur)) {
            endTime = startTime + parseTime(dur, frameRate, tickRate);
        } else {
            // No end: the caption stays, as TTML's "indefinite".
            endTime = Long.MAX_VALUE;
        }

        StringBuilder text = new StringBuilder();
        List<CaptionTextSpan> spans = new ArrayList<>();
        Deque<CaptionTextSpan.Style> styles = new ArrayDeque<>();
        boolean pendingSpace = false;
        // Starts at 1 because the p start tag is already consumed. Every start tag inside, br
        // included, raises it and every end tag lowers it, so the loop stops exactly on </p>.
        int depth = 1;
        while (depth > 0) {
            int eventType = parser.next();
            if (eventType == XmlPullParser.START_TAG) {
                depth++;
                if ("br".equals(parser.getName())) {
                    text.append('\n');
                    pendingSpace = false;
                } else if ("span".equals(parser.getName())) {
                    // Each span pushes exactly one entry, even when it has no style of its own, so
                    // the pop on its end tag stays balanced.
                    CaptionTextSpan.Style style = CaptionTextSpan.Style.fromString(parser.getAttributeValue(NS_TTML_STYLING, "fontStyle"));
                    // A span without its own style keeps the style of the enclosing one.
                    styles.push(style != null ? style : (styles.isEmpty() ? CaptionTextSpan.Style.NORMAL : styles.peek()));
                }
            } else if (eventType == XmlPullParser.END_TAG) {
                depth--;
                if ("span".equals(parser.getName()) && !styles.isEmpty()) {
                    styles.pop();
                }
            } else if (eventType == XmlPullParser.TEXT) {
                // XML white space collapses to single spaces, and none is kept at a line's ends.
                String raw = parser.getText();
                String collapsed = raw.replaceAll("\\s+", " ");
                boolean leadingSpace = collapsed.startsWith(" ");
                String trimmed = collapsed.trim();
                if (trimmed.isEmpty()) {
                    // Whitespace-only text, as between two spans, appends nothing but carries its
                    // space over to the next text.
                    pendingSpace = pendingSpace || leadingSpace;
                    continue;
                }
                if ((pendingSpace || leadingSpace) && text.length() > 0 && text.charAt(text.length() - 1) != '\n') {
                    text.append(' ');
                }
                // The span's offset is where trimmed is about to go, after any separating space.
                // Outside every span its style is null.
                spans.add(new CaptionTextSpan(trimmed, text.length(), styles.isEmpty() ? null : styles.peek()));
                text.append(trimmed);
                // A trailing space is only remembered. "Hello " sets it, so a following "world"
                // starts at offset 6 in "Hello world".
                pendingSpace = collapsed.endsWith(" ");
            } else if (eventType == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("Unexpected end of document inside <p>", parser, null);
            }
        }
        return new SmpteCaption(text.toString(), startTime, endTime, spans);
    }

    /**
     * Trims the value and parses it as an integer. A missing, empty or fractional value such as
     * "29.97" gives the default.
     */
    private static int parseRate(String value, int defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * TTML time expression to milliseconds, e.g. "00:00:01.500", "00:00:01:15" (frames), "1.5s",
     * "1500ms" or "45f".
     */
    static long parseTime(String value, int frameRate, int tickRate) throws XmlPullParserException {
        String time = value.trim();
        // The clock form is tried first. "00:00:01:15" at 30 frames per second is 1 + 15/30 = 1.5
        // s, so 1500; "00:00:01.250" adds 0.25 s, so 1250.
        Matcher clock = CLOCK_TIME.matcher(time);
        if (clock.matches()) {
            // Each field is parsed as a long, so an hours field too long for a long throws
            // NumberFormatException instead of XmlPullParserException.
            double seconds = Long.parseLong(clock.group(1)) * 3600
                    + Long.parseLong(clock.group(2)) * 60
                    + Long.parseLong(clock.group(3));
            if (clock.group(4) != null) {
                seconds += Double.parseDouble(clock.group(4));
            } else if (clock.group(5) != null) {
                seconds += Double.parseDouble(clock.group(5)) / frameRate;
            }
            return Math.round(seconds * 1000);
        }
        // The metric is matched in lower case, so "1.5S" gives 1500.
        Matcher offset = OFFSET_TIME.matcher(time.toLowerCase(Locale.US));
        if (offset.matches()) {
            double count = Double.parseDouble(offset.group(1));
            // The regex tries m before ms, but the end anchor forces "250ms" onto ms, which gives
            // 250.
            switch (offset.group(2)) {
                case "h":
                    return Math.round(count * 3600000);
                case "m":
                    return Math.round(count * 60000);
                case "s":
                    return Math.round(count * 1000);
                case "ms":
                    return Math.round(count);
                case "f":
                    // "45f" at 30 frames per second is 45 * 1000 / 30 = 1500.
                    return Math.round(count * 1000 / frameRate);
                default:
                    // Only t reaches this branch, since the regex allows no other metric. "90000t"
                    // at a tick rate of 90000 is 1000.
                    return Math.round(count * 1000 / tickRate);
            }
        }
        throw new XmlPullParserException("Unsupported time expression: " + value);
    }

    /**
     * One parsed {@code <p>}.
     */
    static class SmpteCaption implements ICaptionableText, Serializable {
        private static final long serialVersionUID = 1L;

        private final String text;
        private final long startTime;
        private final long endTime;
        /**
         * The field is held as an ArrayList, which is Serializable, instead of whatever List the
         * constructor receives.
         */
        private final ArrayList<CaptionTextSpan> textSpans;

        SmpteCaption(String text, long startTime, long endTime, List<CaptionTextSpan> textSpans) {
            this.text = text;
            this.startTime = startTime;
            this.endTime = endTime;
            this.textSpans = new ArrayList<>(textSpans);
        }

        @Override
        public String getText() {
            return text;
        }

        @Override
        public long getStartTime() {
            return startTime;
        }

        @Override
        public long getEndTime() {
            // Long.MAX_VALUE when the p had neither end nor dur.
            return endTime;
        }

        @Override
        public List<CaptionTextSpan> getTextSpans() {
            return textSpans;
        }

        @Override
        public String toString() {
            return startTime + "-" + endTime + ": " + text;
        }
    }
}

package com.torlator.awe.caption;

import java.util.List;

/**
 * One timed caption: its raw text, the start and end of the window it covers, and the styled spans
 * that make it up.
 */
public interface ICaptionableText {

	/**
	 * returns the raw text that will be captioned
	 * 
	 * @return the raw text that will be captioned
	 */
	public String getText();
	
	/**
	 * Gets the start time of the text to be captioned
	 * 
	 * @return the start time of the text to be captioned
	 */
	public long getStartTime();
	
	/**
	 * Gets the end time of the text to be captioned
	 * 
	 * @return the end time of the text to be captioned
	 */
	public long getEndTime();
	
	/**
	 * returns a list of individual captionable text that
	 * can be styled with its span information
	 * 
	 * @return a list of individual captionable text spans
	 */
	public List<CaptionTextSpan> getTextSpans();
}

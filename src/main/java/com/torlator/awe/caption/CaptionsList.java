/*
 * Ordered list of captionable texts that adds nothing beyond ArrayList.
 */
package com.torlator.awe.caption;

import java.util.ArrayList;

public class CaptionsList extends ArrayList<ICaptionableText> {

	private static final long serialVersionUID = -6709778643554716720L;

}

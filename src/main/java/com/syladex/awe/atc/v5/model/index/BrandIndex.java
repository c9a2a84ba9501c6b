package com.syladex.awe.atc.v5.model.index;

import java.util.HashMap;

/**
 * Brand index, mapping keys to flattened lists of brand configuration urls.
 * <p>
 * See {@link BrandConfigUrlList} for the structure of each entry.
 */
public class BrandIndex extends HashMap<String, BrandConfigUrlList> {

}

/*
 * String-keyed map of AdobePassError values, typed so Gson can resolve both types.
 */
package com.syladex.awe.atc.v5.model.mvpd;

import java.util.HashMap;

public class AdobePassErrorMappings extends HashMap<String, AdobePassError> { }

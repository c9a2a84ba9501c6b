package com.syladex.awe.atc.v5.legacy.model.config;

import java.util.ArrayList;

/**
 * A list of parental controls.
 */
public class TvRatingPolicyList extends ArrayList<TvRatingPolicy> {

    /**
     * Explicit id keeps serialized lists readable after compatible changes to this class.
     */
    private static final long serialVersionUID = -757942199506124874L;

}

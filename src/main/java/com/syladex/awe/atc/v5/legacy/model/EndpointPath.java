package com.syladex.awe.atc.v5.legacy.model;

import com.syladex.awe.atc.v5.legacy.model.util.ExtendableEnum;

/**
 * If a system uses endpoint paths that do not exist in the base list, you can use this enum-like class to
 * manage the endpoint paths without having to modify the base ATC library.
 */
public class EndpointPath extends ExtendableEnum<String> {

    /**
     * Each constant wraps its own name, e.g. SEARCH wraps "SEARCH".
     */
    public static final EndpointPath SEARCH = new EndpointPath("SEARCH");
    public static final EndpointPath CONTAINERS = new EndpointPath("CONTAINERS");
    public static final EndpointPath LOWER_THIRDS = new EndpointPath("LOWER_THIRDS");
    public static final EndpointPath MVPD = new EndpointPath("MVPD");
    public static final EndpointPath ASSET_DETAIL = new EndpointPath("ASSET_DETAIL");
    public static final EndpointPath MOVIES = new EndpointPath("MOVIES");
    public static final EndpointPath SCHEDULE = new EndpointPath("SCHEDULE");
    public static final EndpointPath TAPE = new EndpointPath("TAPE");
    public static final EndpointPath FACETS = new EndpointPath("FACETS");
    public static final EndpointPath BOS = new EndpointPath("BOS");

    /**
     * Protected, so extra paths are added by subclassing this class rather than by building
     * instances at call sites.
     */
    protected EndpointPath(String name) {
        super(name);
    }

}

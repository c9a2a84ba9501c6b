/*
 * Fixed video subtypes used by Video's is* checks; the protected constructor limits new instances
 * to this package and to subclasses.
 */
package com.syladex.awe.atc.v5.legacy.model.asset;

public class VideoType extends AssetTypeDescriptor.SubType {

    public static final VideoType EPISODE = new VideoType("episode");
    public static final VideoType MOVIE = new VideoType("movie");
    public static final VideoType CLIP = new VideoType("clip");

    protected VideoType(final String name) {
        super(name);
    }

}

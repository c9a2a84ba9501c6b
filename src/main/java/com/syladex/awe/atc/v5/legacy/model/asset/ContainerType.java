/*
 * Lists the subtypes a container asset can carry, namely show, movie and topic, as
 * AssetTypeDescriptor subtypes.
 */
package com.syladex.awe.atc.v5.legacy.model.asset;

public class ContainerType extends AssetTypeDescriptor.SubType {
	public static final ContainerType SHOW = new ContainerType("show");
	public static final ContainerType MOVIE = new ContainerType("movie");
	/**
	 * The AssetTypeDescriptor parser maps only container.movie and container.show, so no parsed
	 * string yields TOPIC.
	 */
	public static final ContainerType TOPIC = new ContainerType("topic");

	protected ContainerType(String name) {
		super(name);
	}
}

package com.syladex.awe.atc.v5.legacy.model.asset;

import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.legacy.model.util.ExtendableEnum;
import com.google.common.base.Optional;
import com.google.common.base.Strings;

/**
 * Descriptor to fully define an asset's type(s). Note that this class is immutable.
 */
public class AssetTypeDescriptor {

	/**
	 * A null type is tolerated by equals and hashCode even though parse never produces one.
	 */
	private AssetType mAssetType;
	@Nullable
	private SubType   mSubtype;

	public AssetTypeDescriptor(AssetType assetType, @Nullable SubType subtype) {
		super();
		mAssetType = assetType;
		mSubtype = subtype;
	}

	public AssetTypeDescriptor(AssetType assetType) {
		this(assetType, null);
	}

	/**
	 * Getter for the asset type.
	 *
	 * @return the asset type
	 */
	public AssetType getAssetType() {
		return mAssetType;
	}

	/**
	 * Getter for the asset subtype, if present.
	 *
	 * @return an Optional containing the subtype, if present
	 */
	public Optional<SubType> getSubtype() {
		return Optional.fromNullable(mSubtype);
	}

	@Override
	public String toString() {
		// Renders as {type} or {type.subtype}, with each part given by its own toString.
		StringBuilder builder = new StringBuilder("{");
		builder.append(mAssetType);
		if (mSubtype != null) {
			builder.append(".").append(mSubtype);
		}
		return builder.append("}").toString();
	}

	@Override
	public int hashCode() {
		// Hashes type, then subtype. It must use the same two fields as equals, or equal
		// descriptors would land in different hash buckets.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((mAssetType == null) ? 0 : mAssetType.hashCode());
		result = prime * result + ((mSubtype == null) ? 0 : mSubtype.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Requires the exact same class, so a subclass instance never equals a base one even with
		// the same fields.
		if (getClass() != obj.getClass()) {
			return false;
		}
		AssetTypeDescriptor other = (AssetTypeDescriptor) obj;
		if (mAssetType == null) {
			if (other.mAssetType != null) {
				return false;
			}
		} else if (!mAssetType.equals(other.mAssetType)) {
			return false;
		}
		if (mSubtype == null) {
			if (other.mSubtype != null) {
				return false;
			}
		} else if (!mSubtype.equals(other.mSubtype)) {
			return false;
		}
		return true;
	}

	/**
	 * Top-level types; their wrapped strings are the lowercase tokens parse expects before the
	 * dot.
	 */
	public static class AssetType extends ExtendableEnum<String> {
		public static final AssetType CONTAINER = new AssetType("container");
		public static final AssetType VIDEO = new AssetType("video");
		public static final AssetType IMAGE = new AssetType("image");
		public static final AssetType LINEAR = new AssetType("linear");
		public static final AssetType AD = new AssetType("ad");

		protected AssetType(String name) {
			super(name);
		}
	}

	/**
	 * Has no constants of its own; subclasses such as ContainerType supply them.
	 */
	public static class SubType extends ExtendableEnum<String> {
		protected SubType(String name) {
			super(name);
		}
	}

	public static class Parser {
		/**
		 * Parse a string into an AssetTypeDescriptor.
		 *
		 * @param type    String to parse representing the type
		 * @param subtype String to parse representing the subtype
		 * @return the AssetTypeDescriptor derived from the strings
		 * @throws IllegalTypeException if the type or subtype is not a known type/subtype
		 */
		public AssetTypeDescriptor parse(String type, String subtype) throws IllegalTypeException {
			// A null or empty type is rejected. An empty subtype is dropped, e.g. ("image", "")
			// parses as "image".
			if (Strings.isNullOrEmpty(type)) {
				throw new IllegalTypeException("Type cannot be empty!");
			}
			// e.g. ("video", "clip") becomes "video.clip".
			return parse((Strings.isNullOrEmpty(subtype)) ? type : type + "." + subtype);
		}

		/**
		 * Parse a string into an AssetTypeDescriptor. This method assumes that the value is in 'type' or
		 * 'type.subtype' form.
		 *
		 * @param typeAndSubtype String to parse
		 * @return the AssetTypeDescriptor derived from the string
		 * @throws IllegalTypeException if the type or subtype is not a known type/subtype
		 */
		public AssetTypeDescriptor parse(String typeAndSubtype) throws IllegalTypeException {
			// Only these exact lowercase strings are accepted. No case yields TOPIC, so
			// "container.topic" throws, as does any subtype on "ad". A null argument throws
			// NullPointerException from the switch rather than IllegalTypeException.
			switch (typeAndSubtype) {
				case "ad":
					return new AssetTypeDescriptor(AssetType.AD);
 				case "container.movie":
					return new AssetTypeDescriptor(AssetType.CONTAINER, ContainerType.MOVIE);
				case "container.show":
					return new AssetTypeDescriptor(AssetType.CONTAINER, ContainerType.SHOW);
				case "image":
					return new AssetTypeDescriptor(AssetType.IMAGE);
				case "linear":
					return new AssetTypeDescriptor(AssetType.LINEAR);
				case "video.clip":
					return new AssetTypeDescriptor(AssetType.VIDEO, VideoType.CLIP);
				case "video.episode":
					return new AssetTypeDescriptor(AssetType.VIDEO, VideoType.EPISODE);
				case "video.movie":
					return new AssetTypeDescriptor(AssetType.VIDEO, VideoType.MOVIE);
				default:
					throw new IllegalTypeException("Type " + typeAndSubtype + " is unknown!");
			}
		}
	}

	/**
	 * Checked, so every caller of parse must handle an unknown type.
	 */
	public static class IllegalTypeException extends Exception {
		private static final long serialVersionUID = 1263883772735011734L;

		public IllegalTypeException(String message) {
			super(message);
		}
	}
}

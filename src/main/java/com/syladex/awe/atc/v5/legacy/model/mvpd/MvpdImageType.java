/*
 * Defines named image kinds that wrap the string key passed to ExtendableEnum. Three pairs cover
 * picker, logged-in phone and logged-in tablet images, each with a 2x variant.
 */
package com.syladex.awe.atc.v5.legacy.model.mvpd;

import com.syladex.awe.atc.v5.legacy.model.util.ExtendableEnum;

public class MvpdImageType extends ExtendableEnum<String> {
	public static MvpdImageType PICKER = new MvpdImageType("pickerImage");
	public static MvpdImageType PICKER_2X = new MvpdImageType("pickerImage_2x");
	public static MvpdImageType LOGGED_IN_PHONE = new MvpdImageType("phoneLoggedInImage");
	public static MvpdImageType LOGGED_IN_PHONE_2X = new MvpdImageType("phoneLoggedInImage_2x");
	public static MvpdImageType LOGGED_IN_TABLET = new MvpdImageType("loggedInImage");
	public static MvpdImageType LOGGED_IN_TABLET_2X = new MvpdImageType("loggedInImage_2x");

	/**
	 * The constructor is protected, so subclasses can add image types beyond these six.
	 */
	protected MvpdImageType(String value) {
		super(value);
	}
}

/*
 * Defines named keys for the URLs of pages such as FAQ, about, privacy and terms, as
 * ExtendableEnum string values.
 */
package com.syladex.awe.atc.v5.legacy.model;

import com.syladex.awe.atc.v5.legacy.model.util.ExtendableEnum;

public class Url extends ExtendableEnum<String> {
    public static final Url FAQ = new Url("faqURL");
    public static final Url ABOUT = new Url("aboutURL");
    public static final Url BOTTLE_ROCKET_ABOUT = new Url("bottleRocketAboutURL");
    public static final Url PRIVACY = new Url("privacyURL");
    public static final Url TERMS = new Url("termsURL");

    /**
     * The constructor is public, so callers can create keys beyond the five constants.
     */
    public Url( String name ) {
        super( name );
    }
}

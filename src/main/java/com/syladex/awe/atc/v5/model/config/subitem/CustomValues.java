/*
 * Empty public class with no fields or methods, so instances carry no data.
 */
package com.syladex.awe.atc.v5.model.config.subitem;

public class CustomValues {
}

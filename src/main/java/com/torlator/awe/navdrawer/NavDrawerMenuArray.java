/*
 * Named list type for drawer items, adding nothing to ArrayList.
 */
package com.torlator.awe.navdrawer;

import java.util.ArrayList;

public class NavDrawerMenuArray extends ArrayList<NavDrawerItem> {

  private static final long serialVersionUID = -4969698405214273699L;
}

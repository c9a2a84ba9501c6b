/*
 * Container adapter contract fixed to the Show subtype.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.asset;

import com.syladex.awe.atc.v5.legacy.model.asset.Show;

public interface ShowApiAdapter extends ContainerApiAdapter<Show> {
}

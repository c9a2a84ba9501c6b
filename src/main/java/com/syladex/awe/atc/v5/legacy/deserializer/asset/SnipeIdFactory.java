/*
 * Builds a SnipeId from a raw snipe oid string.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.asset;

import com.syladex.awe.atc.v5.legacy.model.asset.subitem.SnipeId;

public interface SnipeIdFactory {
    SnipeId buildSnipeId(String raw);
}

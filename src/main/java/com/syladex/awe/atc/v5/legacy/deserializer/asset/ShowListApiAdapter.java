/*
 * Paged-set deserializer contract whose items are Show values.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.asset;

import com.syladex.awe.atc.v5.legacy.deserializer.PagedSetApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.asset.Show;

public interface ShowListApiAdapter extends PagedSetApiAdapter<Show> {
}

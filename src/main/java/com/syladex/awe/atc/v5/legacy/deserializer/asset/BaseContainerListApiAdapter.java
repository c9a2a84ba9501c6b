/*
 * Paged-set deserializer contract whose items are BaseContainer values of any container kind.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.asset;

import com.syladex.awe.atc.v5.legacy.deserializer.PagedSetApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.asset.BaseContainer;

public interface BaseContainerListApiAdapter extends PagedSetApiAdapter<BaseContainer> {
}

/*
 * Shares a watchlist subscription by unwrapping the SubscribedContainer into its container and
 * handing it to a private ContainerShareIntentBuilder, which builds the message from the
 * container's title.
 */
package com.torlator.awe.view.share.builder;

import android.content.Context;
import android.content.Intent;

import com.syladex.awe.core.watchlist.aggregated.SubscribedContainer;

/**
 * ShareIntentBuilder that handles a container subscribed in the watchlist: it shares the container.
 */
public class SubscriptionShareIntentBuilder implements ShareIntentBuilder {
    private final ContainerShareIntentBuilder mContainerShareIntentBuilder = new ContainerShareIntentBuilder();

    @Override
    public boolean canBuild(Object data) {
        return data instanceof SubscribedContainer;
    }

    @Override
    public Intent buildShareIntent(Context context, Object data, Object eventData) {
        // Call only after canBuild returned true, or this cast throws; eventData passes through
        // unchanged.
        return mContainerShareIntentBuilder.buildShareIntent(context, ((SubscribedContainer) data).container(), eventData);
    }
}

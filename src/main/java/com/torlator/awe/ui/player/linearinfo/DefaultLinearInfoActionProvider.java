/*
 * Provides a player menu action whose item is visible only while linear stream info is known, and
 * which passes that info to a callback when its icon is tapped. onAttachPlayer must run first: it
 * stores the callback and subscribes to the event bus. LinearInfoEvents from that bus set the
 * current info and trigger a visibility refresh. onDestroy unsubscribes and drops the bus and
 * callback, after which taps do nothing.
 */
package com.torlator.awe.ui.player.linearinfo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.torlator.awe.R;
import com.torlator.awe.ui.LifeCycleAwareActionProvider;
import com.torlator.awe.video.events.Event;
import com.torlator.awe.video.events.EventBus;
import com.torlator.awe.video.events.Subscriber;
import com.torlator.awe.video.events.info.LinearInfoEvent;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.syladex.awe.core.uic.utils.TintHelper;
import com.google.common.base.Objects;

import timber.log.Timber;

/**
 * Default implementation of {@link LinearInfoActionProvider}.
 */
public class DefaultLinearInfoActionProvider extends LifeCycleAwareActionProvider
        implements LinearInfoActionProvider, Subscriber, View.OnClickListener {

    @Nullable private EventBus mEventBus;
    @Nullable private LinearInfoCallback mCallback;
    @Nullable private LinearInfo mLinearInfo;

    /**
     * Resolved once per instance from the IoC container when the object is built, so the container
     * must already hold a TintHelper binding.
     */
    private TintHelper mTintHelper = IocContainerManager.getInstance().getIocContainer().get(TintHelper.class);

    /**
     * Construct a new instance.
     *
     * @param context The context to use.
     */
    public DefaultLinearInfoActionProvider(final Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView(final MenuItem menuItem) {
        Drawable normalDrawable = mTintHelper.getTintedDrawableFromResource(R.drawable.ab_linearinfo_normal);

        // Inflated without a parent; only the inner icon gets the click listener, so taps
        // elsewhere in the layout are not handled here.
        View normalView = LayoutInflater.from(getContext())
                .inflate(R.layout.awe_menu_player_linear_info, null, false);
        ImageView normalIcon = (ImageView) normalView.findViewById(R.id.awe_player_linearinfoicon);
        normalIcon.setImageDrawable(normalDrawable);
        normalIcon.setOnClickListener(this);
        return normalView;
    }

    @Override
    public void onClick(final View v) {
        Timber.v("[onClick]: V: %s", v);

        // Before attach or after destroy the callback is null, and before the first event the info
        // is null; a tap in either state is ignored.
        if (mCallback != null && mLinearInfo != null) {
            mCallback.onDisplayDialog(mLinearInfo);
        }
    }

    @Override
    public boolean isVisible() {
        // The menu reads this because overridesItemVisibility returns true; a null info, including
        // one carried by an event, hides the item.
        return mLinearInfo != null;
    }

    @Override
    public void onAttachPlayer(@NonNull final LinearInfoCallback callback, @NonNull final EventBus eventBus) {
        Timber.v("[onAttachPlayer]: CALLBACK: %s, EVENTBUS: %s", callback, eventBus);

        mCallback = callback;
        mEventBus = eventBus;
        mEventBus.subscribe(this);
    }

    @Override
    public void onDestroy() {
        Timber.v("[onDestroy]");

        if (mEventBus != null) {
            mEventBus.unsubscribe(this);
        }

        mEventBus = null;
        mCallback = null;
    }

    @Override
    public void onEvent(final Event event) {
        final int eventType = event.getEventType();

        // Event type carried by LinearInfoEvent
        if (eventType == LinearInfoEvent.EVENT_TYPE) {
            // Other event types on the shared bus are ignored, and the cast below relies on every
            // event with this type being a LinearInfoEvent.
            Timber.d("[onEvent]: EVENT: %s", event);

            final LinearInfo linearInfo = ((LinearInfoEvent) event).getLinearInfo();

            // Objects.equal treats two nulls as equal, so repeating the same info, or null after
            // null, skips the refresh.
            if (!Objects.equal(mLinearInfo, linearInfo)) {
                mLinearInfo = linearInfo;

                refreshVisibility();
            }
        }
    }

    @Override
    public boolean overridesItemVisibility() {
        return true;
    }
}

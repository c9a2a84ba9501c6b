/*
 * Shows a countdown of the remaining ad-break time in the player's companion ad area, driven by
 * events from the host's EventBus. A request to start an ad set creates a new timer sized to the
 * slot, without starting it, and shows the area. Ad STARTED or RESUMED events run the timer and
 * PAUSED pauses it. Ad-set COMPLETED destroys the timer and hides the area. The fragment
 * subscribes once its activity is created, and it unsubscribes and destroys the timer when its
 * view is destroyed.
 */
package com.torlator.awe.video.ad;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlator.awe.R;
import com.torlator.awe.video.VideoPlayerHost;
import com.torlator.awe.video.component.AdBannerComponent;
import com.torlator.awe.video.events.Event;
import com.torlator.awe.video.events.EventBus;
import com.torlator.awe.video.events.Subscriber;
import com.torlator.awe.video.events.ads.indie.AdStateEvent;
import com.torlator.awe.video.events.ads.set.AdSetStartRequestedEvent;
import com.torlator.awe.video.events.ads.set.AdSetStateEvent;
import com.torlator.awe.video.onnext.PausableCountdownTimer;
import com.torlator.base.CoreFragment;
import com.syladex.awe.android.util.Host;
import com.google.common.base.Preconditions;

import timber.log.Timber;

public class CountdownIndicatorFragment extends CoreFragment implements Subscriber, AdBannerComponent {

	/**
	 * Ticks every half second so the whole-second display changes within 500 ms of the real value.
	 */
	private static final int COUNT_DOWN_INTERVAL_MS = 500;

	private TextView mTimerText;

	private View mTimerContainer;

	@Nullable
	private PausableCountdownTimer mPausableCountdownTimer;

	public static CountdownIndicatorFragment newInstance() {
		return new CountdownIndicatorFragment();
	}

	@Nullable
	private EventBus mEventBus;

	public CountdownIndicatorFragment() {
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The host is found from the activity or the parent fragment; a null bus fails here rather
		// than later in onEvent.
		mEventBus = Preconditions.checkNotNull(
				Host.get(VideoPlayerHost.class, requireActivity(), getParentFragment()).provideEventBus()
		);
		// onActivityCreated comes after onCreateView, so onEvent can rely on mTimerText and
		// mTimerContainer already being set.
		mEventBus.subscribe(this);
	}

	@Nullable
	@Override
	public View onCreateView(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState
	) {
		final ViewGroup view = (ViewGroup) inflater.inflate(
				R.layout.include_companion_ad_area,
				container,
				false
		);

		mTimerContainer = view.findViewById(R.id.awe_player_freewheelbanneradarea);

		mTimerText = (TextView) view.findViewById(R.id.awe_player_adcountdowntimer);
		// Default text
		mTimerText.setText(R.string.timer_countdown_time_unknown);

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Unsubscribing stops events from reaching views that no longer exist. Clearing the field
		// makes the next onActivityCreated look the bus up again.
		if (mEventBus != null) {
			mEventBus.unsubscribe(this);
			mEventBus = null;
		}

		destroyCountDownTimer();
	}

	@Override
	public void onEvent(Event event) {
		switch (event.getEventType()) {
			// ad set start requested
			case AdSetStartRequestedEvent.EVENT_TYPE:
				final AdSetStartRequestedEvent adSetStartRequestedEvent = (AdSetStartRequestedEvent) event;
				// Seconds are converted to long before the multiply; a 30 second slot gives 30000
				// ms.
				final long duration = (long) adSetStartRequestedEvent.getAdSlotDurationSeconds() * 1000L;
				Timber.v("[onEvent] Starting with time : %s", duration);

				// Any timer left from a previous ad set is destroyed first, so only one timer
				// writes to the text.
				destroyCountDownTimer();
				// The timer is not started here; it runs only once an ad STARTED event arrives.
				mPausableCountdownTimer = createPauseableCountdownTimer(duration);
				mTimerText.setText(R.string.timer_countdown_time_unknown);
				mTimerContainer.setVisibility(View.VISIBLE);
				break;

			// ad state
			case AdStateEvent.EVENT_TYPE:
				onAdStateEvent((AdStateEvent) event);
				break;

			// ad set state
			case AdSetStateEvent.EVENT_TYPE:
				onAdSetStateEvent((AdSetStateEvent) event);
				break;

			default:
				// no-op
				break;
		}
	}

	@NonNull
	private PausableCountdownTimer createPauseableCountdownTimer(long duration) {
		return new PausableCountdownTimer(duration, COUNT_DOWN_INTERVAL_MS) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Integer division rounds down, so 2499 ms left shows 2 seconds and anything under
				// 1000 ms gives 0.
				final int secondsRemaining = (int) (millisUntilFinished / 1000);

				// At zero seconds, or when the fragment has no context for resources, the default
				// unknown-time text is shown instead of the plural string.
				if (getContext() != null && secondsRemaining != 0) {
					final String time = getResources().getQuantityString(
							R.plurals.timer_countdown,
							secondsRemaining,
							secondsRemaining
					);
					mTimerText.setText(time);
				} else {
					mTimerText.setText(R.string.timer_countdown_time_unknown);
				}
			}

			@Override
			public void onFinish() {
				// After countdown finishes, reset text to default
				mTimerText.setText(R.string.timer_countdown_time_unknown);
			}
		};
	}

	private void onAdStateEvent(@NonNull AdStateEvent adStateEvent) {
		// Ad state events that arrive before an ad-set start request, or after completion, are
		// ignored because no timer exists then.
		if (mPausableCountdownTimer != null) {
			final AdStateEvent.AdState adState = adStateEvent.getAdState();
			Timber.d("[onAdStateEvent] State: %s", adState.name());

			switch (adState) {
				case STARTED:
				case RESUMED:
					mPausableCountdownTimer.start();
					break;
				case PAUSED:
					mPausableCountdownTimer.pause();
					break;
				default:
					// no-op
					break;
			}
		}
	}

	private void onAdSetStateEvent(@NonNull AdSetStateEvent adSetStateEvent) {
		// Completion is handled only while a timer exists, so a repeated COMPLETED event does
		// nothing.
		if (mPausableCountdownTimer != null) {
			final AdSetStateEvent.AdSetState adSetState = adSetStateEvent.getAdSetState();
			Timber.v("[onAdSetStateEvent] State : %s", adSetState.name());

			switch (adSetState) {
				case COMPLETED:
					destroyCountDownTimer();
					// INVISIBLE rather than GONE keeps the area's space in the layout.
					mTimerContainer.setVisibility(View.INVISIBLE);
					break;
				default:
					// no-op
					break;
			}
		}
	}

	/**
	 * Does nothing when no timer exists. Nulling the field makes later ad state events fall
	 * through the null checks.
	 */
	private void destroyCountDownTimer() {
		if (mPausableCountdownTimer != null) {
			mPausableCountdownTimer.destroy();
			mPausableCountdownTimer = null;
		}
	}
}

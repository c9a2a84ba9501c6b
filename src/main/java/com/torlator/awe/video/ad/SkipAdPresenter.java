package com.torlator.awe.video.ad;

import android.support.annotation.NonNull;
import android.view.View;

import com.syladex.awe.core.mvp.MvpPresenter;

/**
 * Presenter used to show/hide skip ad view
 * and configure skip ad view click listener.
 */
public interface SkipAdPresenter extends MvpPresenter<SkipAdView> {

	/**
	 * Show skip ad button.
	 */
	void showSkipAdButton();

	/**
	 * Hide skip ad button.
	 */
	void hideSkipAdButton();

	/**
	 * Configure listener located on the skip ad button.
	 *
	 * @param containerView containing view that will handle tap events
	 */
	void configureSkipAdButton(@NonNull View containerView);
}

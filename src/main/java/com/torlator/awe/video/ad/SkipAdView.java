package com.torlator.awe.video.ad;

import com.syladex.awe.core.mvp.MvpView;

/**
 * The view associated with SkipAdPresenter.
 */
public interface SkipAdView extends MvpView {

	/**
	 * Skip the current ad that is playing.
	 */
	void skipCurrentAd();

	/**
	 * Show the skip ad button.
	 */
	void showSkipAdButton();

	/**
	 * Hide the skip ad button.
	 */
	void hideSkipAdButton();
}

package com.torlator.awe.gridtape.cta.view;

import android.content.Context;

import com.syladex.awe.atc.v5.legacy.model.tape.cta.WatchlistAction;
import com.syladex.awe.core.watchlist.WatchlistAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

/**
 * Watchlist call to action. While attached it shows as selected when its container is on the
 * watchlist, so the button reads as a toggle (the action adds or removes the container).
 */
public class WatchlistCallToActionButton extends CallToActionButton {

    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private WatchlistAgent mWatchlistAgent;

    public WatchlistCallToActionButton(Context context) {
        super(context);
    }

    public void setWatchlistAgent(WatchlistAgent watchlistAgent) {
        mWatchlistAgent = watchlistAgent;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mWatchlistAgent != null && getCallToAction() != null && getCallToAction().getAction() instanceof WatchlistAction) {
            final String containerId = ((WatchlistAction) getCallToAction().getAction()).getAssetId();
            // The current state first, then every change of the favored containers.
            mDisposables.add(mWatchlistAgent.isContainerSubscribed(containerId)
                    .toObservable()
                    .concatWith(mWatchlistAgent.getFavoredContainerChanges().map(ids -> ids.contains(containerId)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::setSelected, Timber::w));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mDisposables.clear();
        super.onDetachedFromWindow();
    }
}

/*
 * Turns tape call-to-action objects into navigation or watchlist changes by checking the action's
 * concrete type in a fixed order. Play, show detail, web and video detail actions each build a
 * navigation action from the context and the action's asset id or URL. That navigation action is
 * passed to the agent given through setNavigationAgent, so the setter must run before those
 * actions are taken. Watchlist actions instead toggle the title's subscription through the
 * watchlist agent asynchronously. Any other type is logged and reported as not handled by
 * returning false.
 */
package com.torlator.awe.gridtape.cta;

import android.content.Context;

import com.torlator.awe.navigation.action.ShowDetailsNavigationAction;
import com.torlator.awe.navigation.action.VideoDetailsNavigationAction;
import com.torlator.awe.navigation.action.VodNavigationAction;
import com.torlator.awe.navigation.action.WebNavigationAction;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.Action;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.PlayAction;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.ShowDetailAction;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.VideoDetailAction;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.WatchlistAction;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.WebAction;
import com.syladex.awe.core.navigation.NavigationAgent;
import com.syladex.awe.core.watchlist.WatchlistAgent;

import timber.log.Timber;

public class DefaultActionHandler implements ActionHandler {
    private final WatchlistAgent mWatchlistAgent;
    private NavigationAgent mNavigationAgent;

    public DefaultActionHandler(WatchlistAgent watchlistAgent) {
        mWatchlistAgent = watchlistAgent;
    }

    @Override
    public boolean takeAction(Context context, Action action) {
        Timber.v("[takeAction] action= %s", action);
        // The agent is read once up front but used only by the navigation branches, so a watchlist
        // action does not depend on it being set.
        NavigationAgent navigationAgent = getNavigationAgent();
        if (action instanceof PlayAction) {
            navigationAgent.navigate(new VodNavigationAction(context, ((PlayAction) action).getAssetID()));
            return true;
        } else if (action instanceof ShowDetailAction) {
            navigationAgent.navigate(new ShowDetailsNavigationAction(context, ((ShowDetailAction) action).getAssetID()));
            return true;
        } else if (action instanceof WatchlistAction) {
            final String atcTitleId = ((WatchlistAction) action).getAssetId();
            // The current subscription state decides the direction: a subscribed title is
            // unsubscribed and any other is subscribed, so taking the action twice flips it back.
            mWatchlistAgent.isContainerSubscribed(atcTitleId)
                    .flatMapCompletable(
                            isSubscribed -> {
                                if (isSubscribed) {
                                    return mWatchlistAgent.unsubscribeContainer(atcTitleId);
                                } else {
                                    return mWatchlistAgent.subscribeContainer(atcTitleId);
                                }

                            }
                    )
                    .subscribe(
                            () -> Timber.v("completed"),
                            error -> Timber.d(error)
                    );

            // True is returned before the toggle completes, and errors are only logged, so the
            // result means the action was accepted, not that the watchlist changed.
            return true;
        } else if (action instanceof WebAction) {
            // Only the URL is taken from the action; the constructor's second argument is passed
            // as null.
            navigationAgent.navigate(new WebNavigationAction(context, null, ((WebAction) action).getUrl()));
            return true;
        } else if (action instanceof VideoDetailAction) {
            navigationAgent.navigate(new VideoDetailsNavigationAction(context, ((VideoDetailAction) action).getAssetID()));
            return true;
        }
        // Null actions also end here, since instanceof is false for null.
        Timber.w("[takeAction] No action taken!");
        return false;
    }

    @Override
    public void setNavigationAgent(NavigationAgent navigationAgent) {
        mNavigationAgent = navigationAgent;
    }

    public NavigationAgent getNavigationAgent() {
        return mNavigationAgent;
    }
}

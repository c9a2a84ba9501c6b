/*
 * Dagger 1 module that wires the watchlist. It builds one shared repository on a WatchlistDatabase
 * opened with the stored Context, creates a DefaultWatchlistAgent from that repository and
 * fetchers supplied by other modules, and builds the menu action handlers from the agent.
 */
package com.torlator.awe.watchlist;

import android.content.Context;

import com.torlator.awe.ui.watchlist.WatchlistMenuActionHandlers;
import com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher;
import com.syladex.awe.atc.v5.legacy.fetcher.ContainerFetcher;
import com.syladex.awe.core.ioc.IocModule;
import com.syladex.awe.core.watchlist.DefaultWatchlistRepositoryV2;
import com.syladex.awe.core.watchlist.WatchlistAgent;
import com.syladex.awe.core.watchlist.database.WatchlistDatabase;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * complete = false allows ContainerFetcher and AssetFetcher to come from other modules.
 */
@Module(
		complete = false,
		injects = {
			WatchlistAgent.class,
			WatchlistMenuActionHandlers.class
		}
)
public class WatchlistIocModule implements IocModule {
	private Context mContext;

	public WatchlistIocModule(Context context) {
		mContext = context;
	}

	@Provides
	@Singleton
	DefaultWatchlistRepositoryV2 provideDefaultWatchlistRepositoryV2() {
		final WatchlistDatabase database = new WatchlistDatabase(mContext);
		return new DefaultWatchlistRepositoryV2(database);
	}

	// Not marked @Singleton, so each injection builds a new agent, and with it a new three-thread
	// scheduler through createScheduler.
	@Provides
	public WatchlistAgent provideWatchlistAgent(DefaultWatchlistRepositoryV2 repositoryV2, ContainerFetcher containerFetcher, AssetFetcher assetFetcher) {
		return new DefaultWatchlistAgent(repositoryV2, containerFetcher, assetFetcher);
	}

	@Provides
	WatchlistMenuActionHandlers provideWatchlistMenuActionHandlers(WatchlistAgent watchlistAgent) {
		return WatchlistMenuActionHandlers.defaultValues(watchlistAgent);
	}
}

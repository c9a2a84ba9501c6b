/*
 * Wires the BRAG feature for Dagger. A singleton BragManager is built from a set of criteria that
 * share one private SharedPreferences file. The configuration, the ticket creator and the
 * Retrofit-backed ZendeskService are built again on each injection. ZendeskConfig feeds both the
 * ticket creator and the service, and takes its base URL from FeedPickerPreferences.
 */
package com.torlator.awe.brag

import android.content.Context

import com.torlator.awe.brag.zenddesk.DefaultZendeskTicketCreator
import com.torlator.awe.brag.zenddesk.ZendeskConfig
import com.torlator.awe.brag.zenddesk.ZendeskService
import com.torlator.awe.brag.zenddesk.ZendeskTicketCreator
import com.torlator.awe.brag.zenddesk.model.ZendeskTypeAdapterFactory
import com.torlator.awe.config.AppConfig
import com.torlator.awe.config.FeedPickerPreferences
import com.torlator.awe.version.AppInfoHelper
import com.syladex.awe.core.auth.authentication.AuthenticationAgent
import com.syladex.awe.core.ioc.IocModule
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import io.reactivex.schedulers.Schedulers

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * complete = false lets this module depend on bindings that other modules provide, such as
 * AuthenticationAgent and OkHttpClient.
 */
@Module(complete = false, injects =
		[
			BragManager::class,
			BragConfiguration::class,
			ZendeskConfig::class,
			ZendeskTicketCreator::class,
			ZendeskService::class
		]
)
class BragIocModule(private val context: Context) : IocModule {
	@Provides
	@Singleton
	fun provideBragManager(authenticationAgent: AuthenticationAgent,
			bragConfiguration: BragConfiguration, appInfoHelper: AppInfoHelper): BragManager {
		// Every preference-backed criterion below shares this one file, and each keeps its own
		// key, so they do not overwrite one another.
		val preferences = context.getSharedPreferences("BragIocModule", Context.MODE_PRIVATE)

		// The manager shows the dialog only when every criterion in this set is met, so each added
		// criterion narrows when BRAG appears.
		val criteriaSet = setOf<BragCriteria>(
				OnceForAllCriteria(preferences),
				VideoWatchedCountCriteria(preferences, bragConfiguration.numberOfVideosToWatch),
				TimeElapsedCriteria(preferences, bragConfiguration.hoursBeforeReprompt),
				NewVersionCriteria(preferences, appInfoHelper.getVersionCode()),
				ContinuousPlaybackCriteria()
		)
		return DefaultBragManager(context, authenticationAgent, criteriaSet)
	}

	@Provides
	fun provideBragConfig(): BragConfiguration {
		return BragConfiguration.createDefaultValue(context.packageName)
	}

	@Provides
	fun provideZendDeskConfig(appConfig: AppConfig, feedPickerPreferences: FeedPickerPreferences): ZendeskConfig {
		return ZendeskConfig(
				appConfig.bragAppId(),
				feedPickerPreferences.baseUrl
		)
	}

	@Provides
	fun provideZendeskTicketCreator(config: ZendeskConfig, appInfoHelper: AppInfoHelper): ZendeskTicketCreator {
		return DefaultZendeskTicketCreator(context, config, appInfoHelper)
	}

	@Provides
	fun provideZendeskService(okHttpClient: OkHttpClient, zendeskConfig: ZendeskConfig): ZendeskService {
		val gson = GsonBuilder().registerTypeAdapterFactory(ZendeskTypeAdapterFactory()).create()
		// Retrofit rejects a base URL that does not end in a slash, and calls are run on the io
		// scheduler by default.
		return Retrofit.Builder()
				.baseUrl(zendeskConfig.serviceBaseUrl)
				.client(okHttpClient)
				.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
				.addConverterFactory(GsonConverterFactory.create(gson))
				.build()
				.create(ZendeskService::class.java)
	}
}

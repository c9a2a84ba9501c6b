/*
 * Supplies list rows for one widget instance, identified by the id in the binding intent. On each
 * data-set change it blocks while it fetches the evening window's items into mScheduleItems. It
 * then broadcasts ACTION_LOAD_FINISHED with an optional message. Until a ScheduleFetcher exists,
 * it instead starts an asynchronous config download and reports DOWNLOADING_CONFIG. When the
 * download succeeds it obtains the fetcher and broadcasts ACTION_SCHEDULED_UPDATE, so the provider
 * rebuilds and the list reloads. onCreate resolves the dependencies that the other callbacks use.
 */
package com.torlator.awe.schedulewidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.torlator.awe.R;
import com.torlator.awe.config.ConfigAndBosManager;
import com.torlator.awe.schedule.ScheduleCompanionKt;
import com.torlator.awe.schedule.ScheduleConfiguration;
import com.syladex.awe.atc.v5.legacy.fetcher.ScheduleFetcher;
import com.syladex.awe.atc.v5.legacy.model.schedule.ScheduleItem;
import com.syladex.awe.core.ioc.IocContainer;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.google.common.collect.Lists;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

import timber.log.Timber;

public class ScheduleWidgetViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    /**
     * The provider compares the message against this value to keep showing the spinner.
     */
    public static final String DOWNLOADING_CONFIG = "downloading config";

    /**
     * Cleared before each fetch attempt, so a failed fetch leaves it empty and the error view
     * appears.
     */
    private final List<ScheduleItem> mScheduleItems = Lists.newArrayList();

    private ScheduleWidgetConfiguration mWidgetConfig;

    private Context mContext;
    private int mAppWidgetId;
    @Nullable
    private ScheduleFetcher mScheduleFetcher;
    private ConfigAndBosManager mConfigAndBosManager;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    private ScheduleConfiguration configuration;

    public ScheduleWidgetViewsFactory(Context context, Intent intent) {
        mContext = context;
        // Falls back to INVALID_APPWIDGET_ID, which the provider's load-finished handler ignores.
        mAppWidgetId = intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
        );
    }

    @Override
    public void onCreate() {
        IocContainer iocContainer = IocContainerManager.getInstance().getIocContainer();
        mWidgetConfig = iocContainer.get(ScheduleWidgetConfiguration.class);
        mConfigAndBosManager = iocContainer.get(ConfigAndBosManager.class);
        configuration = iocContainer.get(ScheduleConfiguration.class);
    }

    @Override
    public void onDataSetChanged() {
        // A null result means success; the broadcast is sent either way.
        String loadFinishedMessage = fetchSchedule();
        onLoadFinished(loadFinishedMessage);
    }

    private void onLoadFinished(@Nullable String loadFinishedMessage) {
        Intent broadcast = new Intent(mContext.getApplicationContext(), ScheduleWidgetProvider.class);
        broadcast.setAction(ScheduleWidgetProvider.ACTION_LOAD_FINISHED);
        broadcast.putExtra(ScheduleWidgetProvider.EXTRA_WIDGET_ID, mAppWidgetId);
        // Without the extra, the provider just hides the spinner and shows the zone label.
        if (!TextUtils.isEmpty(loadFinishedMessage)) {
            broadcast.putExtra(ScheduleWidgetProvider.EXTRA_LOAD_FINISHED_MSG, loadFinishedMessage);
        }

        mContext.sendBroadcast(broadcast);
    }

    @Override
    public void onDestroy() {
        // Disposing the pending config download means its callbacks no longer run.
        mDisposables.clear();
    }

    @Override
    public int getCount() {
        return mScheduleItems.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // Positions outside the list return null.
        if (position >= 0 && position < getCount()) {
            RemoteViews view = new RemoteViews(
                    mContext.getPackageName(),
                    R.layout.awe_schedulewidget_schedule_item
            );
            // The air time is converted to the schedule zone and printed with the "h:mm" pattern,
            // so 20:05 shows as 8:05.
            DateTime dateTime = ScheduleCompanionKt.airDateTime(mScheduleItems.get(position), configuration.getTimeZone());
            view.setTextViewText(
                    R.id.awe_schedulewidget_airtime,
                    mWidgetConfig.getTimeFormatter().print(dateTime)
            );
            view.setTextViewText(
                    R.id.awe_schedulewidget_showtitle,
                    mScheduleItems.get(position).getShowTitle()
            );

            // Merged with the provider's launch template; only the title view in each row reacts
            // to clicks.
            view.setOnClickFillInIntent(
                    R.id.awe_schedulewidget_showtitle,
                    mWidgetConfig.getLaunchFillInIntent(mContext)
            );

            return view;
        } else {
            return null;
        }
    }

    @Override
    public RemoteViews getLoadingView() {
        // Null lets the host use its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, and hasStableIds reports true.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Nullable
    private String fetchSchedule() {

        // Returns at once; the download finishes asynchronously and triggers a reload.
        if (mScheduleFetcher == null) {
            getConfig();
            return DOWNLOADING_CONFIG;
        }

        // The window in epoch seconds, for example 19:59 to 22:59 today in the schedule zone; the
        // fetcher gets null as its third argument.
        int startTimeSec = (int) TimeUnit.MILLISECONDS.toSeconds(mWidgetConfig.getStartTimeMillis());
        int endTime = (int) TimeUnit.MILLISECONDS.toSeconds(mWidgetConfig.getEndTimeMillis());

        Single<List<ScheduleItem>> scheduleItems = mScheduleFetcher.schedule(startTimeSec, endTime, null);
        try {
            mScheduleItems.clear();
            // blockingGet waits on this thread for the Single; any error is thrown and caught
            // below.
            mScheduleItems.addAll(scheduleItems.blockingGet());

            return null;
        } catch (Exception e) {
            Timber.d(e);
            // The returned text ends up in the widget's error message view.
            return errorMessage(e);
        }
    }

    /**
     * Without a message, the error's description is reported, so it is not taken as a success.
     */
    private static String errorMessage(@NonNull Throwable error) {
        String message = error.getMessage();
        return TextUtils.isEmpty(message) ? error.toString() : message;
    }

    private void getConfig() {
        // The download runs on the io scheduler and its results arrive on the main thread. Success
        // installs the fetcher; failure sends the error message straight to the provider.
        mDisposables.add(mConfigAndBosManager.download()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        configAndBosResponse -> onFeedConfigFetched(),
                        throwable -> onLoadFinished(errorMessage(throwable))));
    }

    private void onFeedConfigFetched() {
        // Once this is set, later reloads skip the download and fetch directly.
        mScheduleFetcher = IocContainerManager.getInstance().getIocContainer().get(ScheduleFetcher.class);

        final Intent broadcast = new Intent(mContext.getApplicationContext(), ScheduleWidgetProvider.class);
        broadcast.setAction(ScheduleWidgetProvider.ACTION_SCHEDULED_UPDATE);
        // The provider's scheduled-update path rebuilds every instance, and the data-changed
        // notice calls onDataSetChanged again, now with a fetcher.
        broadcast.putExtra(ScheduleWidgetProvider.EXTRA_WIDGET_ID, mAppWidgetId);

        mContext.sendBroadcast(broadcast);
    }
}

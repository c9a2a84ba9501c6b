/*
 * Builds the V5 graph of adapters that turn JSON into model objects, wiring each parent adapter to
 * the child adapters it delegates to. Nothing is cached: every public method builds a new graph on
 * each call, so helpers such as videoApiAdapter() run again wherever a parent needs one, and each
 * parent gets its own instance. The only constructor state is the platform, the device class and
 * an optional custom-values adapter. Each of these goes into exactly one built adapter. Protected
 * helpers and supplier bodies call the factory's methods virtually, so a subclass that overrides
 * one changes every graph that uses it.
 */
package com.syladex.awe.atc.v5.legacy.fetcher.converter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.legacy.DeviceClass;
import com.syladex.awe.atc.v5.legacy.Platform;
import com.syladex.awe.atc.v5.legacy.deserializer.CheckedApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.asset.BaseContainerApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.asset.BaseContainerApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.asset.BaseContainerListApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.asset.BaseContainerListApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.asset.ContainerApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.asset.ContainerApiAdapterSupplier;
import com.syladex.awe.atc.v5.legacy.deserializer.asset.ImageAssetApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.asset.ImageAssetApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.asset.ImageTypeFactoryV5;
import com.syladex.awe.atc.v5.legacy.deserializer.asset.MovieApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.asset.MovieApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.asset.MovieListApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.asset.MovieListApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.asset.ShowApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.asset.ShowApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.asset.ShowListApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.asset.ShowListApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.asset.SnipeIdFactoryV5;
import com.syladex.awe.atc.v5.legacy.deserializer.asset.VideoApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.asset.VideoApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.asset.VideoListApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.asset.VideoListApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.autoplay.OnNextVideoApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.autoplay.OnNextVideoApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.bos.AdobePassBosParserV1;
import com.syladex.awe.atc.v5.legacy.deserializer.bos.AnvatoBosParserV1;
import com.syladex.awe.atc.v5.legacy.deserializer.bos.BosApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.bos.BosApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.bos.BosConfigParser;
import com.syladex.awe.atc.v5.legacy.deserializer.bos.ChromecastBosParserV1;
import com.syladex.awe.atc.v5.legacy.deserializer.bos.DoubleClickBosParserV1;
import com.syladex.awe.atc.v5.legacy.deserializer.bos.LinearBosParserV1;
import com.syladex.awe.atc.v5.legacy.deserializer.config.ChromecastConfigApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.config.CustomValuesApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.config.EndpointPathApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.config.FeedConfigApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.config.FeedConfigApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.config.TvRatingPolicyApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.config.UpdatePolicyApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.config.UrlApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.config.ad.AdApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.config.ad.AdApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.config.ad.AdMobAdParametersApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.config.ad.AdMobAdProviderApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.config.ad.AdParametersApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.config.ad.AdParametersApiAdapterSupplier;
import com.syladex.awe.atc.v5.legacy.deserializer.config.ad.FreewheelAdProviderApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.mvpd.MvpdApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.mvpd.MvpdApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.schedule.ScheduleItemApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.schedule.ScheduleItemApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.AssetListApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.AssetTypeDescriptorApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.AssetTypeDescriptorApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.GridAssetAdiAdapterSupplier;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.GridAssetApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.GridAssetApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.GridTapeApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.GridTapeApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.ImageMapKeyFactoryV5;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.ImageMappingApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.ImageMappingApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.ItemApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.LayoutApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.LayoutApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.cta.ActionApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.cta.ActionApiAdapterSupplier;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.cta.ActionsApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.cta.CallToActionApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.cta.PlayActionApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.cta.ShowDetailActionApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.cta.VideoDetailActionApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.cta.WatchlistActionApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.cta.WebActionApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.module.CarouselUiModuleApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.module.CellAModuleApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.module.CellBModuleApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.module.CellCModuleApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.module.CellDModuleApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.module.CellEModuleApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.module.CellFModuleApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.module.CellMModuleApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.module.FilmstripUiModuleApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.module.PlaceHolderUiModuleApiAdapterv5;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.module.RowUiModuleApiAdapterv5;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.module.SectionBreakModuleApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.module.SetOfModuleApiAdapters;
import com.syladex.awe.atc.v5.legacy.deserializer.tape.module.WrapRowUiModuleApiAdapterV5;
import com.syladex.awe.atc.v5.legacy.model.EndpointPath;
import com.syladex.awe.atc.v5.legacy.model.Url;
import com.syladex.awe.atc.v5.legacy.model.asset.AssetTypeDescriptor;
import com.syladex.awe.atc.v5.legacy.model.asset.BaseContainer;
import com.syladex.awe.atc.v5.legacy.model.asset.VideoType;
import com.syladex.awe.atc.v5.legacy.model.config.PolicyType;
import com.syladex.awe.atc.v5.legacy.model.config.RatingImage;
import com.syladex.awe.atc.v5.legacy.model.mvpd.MvpdImageType;
import com.syladex.awe.atc.v5.legacy.model.tape.GridAsset;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class ApiAdapterFactoryV5 implements ApiAdapterFactory {

    /**
     * Read only by mvpdApiAdapter(), which hands it to the MVPD adapter.
     */
    @NonNull
    private final Platform mPlatform;
    /**
     * Read only while building the feed config, where it goes to the one ad-provider adapter that
     * takes a device class.
     */
    @NonNull
    private final DeviceClass mDeviceClass;
    /**
     * Optional. When it is null, as with the two-argument constructor, the null is passed
     * unchanged into FeedConfigApiAdapterV5.
     */
    @Nullable
    private final CustomValuesApiAdapter customValuesApiAdapter;

    /**
     * For callers without a custom-values adapter; delegates with null for it.
     */
    public ApiAdapterFactoryV5(@NonNull Platform platform, @NonNull DeviceClass deviceClass) {
        this(platform, deviceClass, null);
    }

    public ApiAdapterFactoryV5(@NonNull Platform platform, @NonNull DeviceClass deviceClass,
                               @Nullable CustomValuesApiAdapter customValuesApiAdapter) {
        mPlatform = platform;
        mDeviceClass = deviceClass;
        this.customValuesApiAdapter = customValuesApiAdapter;
    }

    @Override
    public FeedConfigApiAdapter feedConfigApiAdapter() {
        // Combines two ad-provider adapters, the update-policy and TV-rating-policy adapters, the
        // endpoint and URL key tables built below, the cast-config adapter and the optional
        // custom-values adapter. The endpoint and URL adapters come from overridable methods, so a
        // subclass can change those key tables without replacing this method.
        return new FeedConfigApiAdapterV5(
            new FreewheelAdProviderApiAdapterV5(),
            new AdMobAdProviderApiAdapterV5(mDeviceClass),
            new UpdatePolicyApiAdapterV5(),
            new TvRatingPolicyApiAdapterV5(PolicyType.class, RatingImage.class),
            endpointPathApiAdapter(),
            urlApiAdapter(),
            new ChromecastConfigApiAdapterV5(),
            customValuesApiAdapter
        );
    }

    /**
     * Maps config JSON key names to EndpointPath values, building a fresh HashMap on each call.
     * Ten keys are registered, and some differ from the value they map to: "showsURL" yields
     * CONTAINERS, and "featuredItemsURL" yields TAPE.
     */
    protected EndpointPathApiAdapter endpointPathApiAdapter() {
        // A HashMap keeps one value per key, so putting the same key twice would silently replace
        // the earlier entry.
        Map<String, EndpointPath> keyMapping = Maps.newHashMap();
        keyMapping.put("assetSearchURL", EndpointPath.SEARCH);
        keyMapping.put("showsURL", EndpointPath.CONTAINERS);
        keyMapping.put("lower3URL", EndpointPath.LOWER_THIRDS);
        keyMapping.put("mvpdURL", EndpointPath.MVPD);
        keyMapping.put("assetDetailURL", EndpointPath.ASSET_DETAIL);
        keyMapping.put("bosURL", EndpointPath.BOS);
        keyMapping.put("moviesURL", EndpointPath.MOVIES);
        keyMapping.put("scheduleURL", EndpointPath.SCHEDULE);
        keyMapping.put("featuredItemsURL", EndpointPath.TAPE);
        keyMapping.put("facetsURL", EndpointPath.FACETS);
        return new EndpointPathApiAdapter(keyMapping);
    }

    /**
     * Follows the same pattern as the endpoint table, for five page links. Each config key names
     * one Url value; for example, "privacyURL" yields Url.PRIVACY.
     */
    protected UrlApiAdapter urlApiAdapter() {
        Map<String, Url> keyMapping = Maps.newHashMap();
        keyMapping.put("faqURL", Url.FAQ);
        keyMapping.put("aboutURL", Url.ABOUT);
        keyMapping.put("bottleRocketAboutURL", Url.BOTTLE_ROCKET_ABOUT);
        keyMapping.put("privacyURL", Url.PRIVACY);
        keyMapping.put("termsURL", Url.TERMS);
        return new UrlApiAdapter(keyMapping);
    }

    @Override
    public VideoApiAdapter videoApiAdapter() {
        // Each call creates new image-type and SnipeIdFactoryV5 factories. This adapter is also
        // the element adapter for video lists, for the grid-asset set and for on-next parsing, and
        // each of those gets its own instance.
        return new VideoApiAdapterV5(VideoType.class, new ImageTypeFactoryV5(), new SnipeIdFactoryV5());
    }

    @Override
    public VideoListApiAdapter videoListApiAdapter() {
        // Wraps a freshly built single-video adapter, so overriding videoApiAdapter() also changes
        // how lists are parsed.
        return new VideoListApiAdapterV5(videoApiAdapter());
    }

    @Override
    public ShowApiAdapter showApiAdapter() {
        // Unlike the video adapter, it takes no type class. It is also one of the two container
        // adapters that containerApiAdapterSupplier() provides, the movie adapter being the other.
        return new ShowApiAdapterV5(new ImageTypeFactoryV5(), new SnipeIdFactoryV5());
    }

    @Override
    public ShowListApiAdapter showListApiAdapter() {
        return new ShowListApiAdapterV5(showApiAdapter());
    }

    @Override
    public MovieApiAdapter movieApiAdapter() {
        return new MovieApiAdapterV5(new ImageTypeFactoryV5(), new SnipeIdFactoryV5());
    }

    @Override
    public MovieListApiAdapter movieListApiAdapter() {
        return new MovieListApiAdapterV5(movieApiAdapter());
    }

    @Override
    public MvpdApiAdapter mvpdApiAdapter() {
        // Receives the platform, the only place mPlatform is used, along with the MvpdImageType
        // class object.
        return new MvpdApiAdapterV5(mPlatform, MvpdImageType.class);
    }

    @Override
    public ScheduleItemApiAdapter scheduleItemApiAdapter() {
        return new ScheduleItemApiAdapterV5();
    }

    @Override
    public GridTapeApiAdapter gridTapeApiAdapter() {
        // This single layout adapter is shared by ItemApiAdapterV5 and by the filmstrip and
        // carousel module adapters built in newSetOfModuleApiAdapter.
        LayoutApiAdapterV5 layoutApiAdapter = new LayoutApiAdapterV5();
        // One image-mapping adapter serves every module adapter that takes one.
        ImageMappingApiAdapterV5 imageMappingApiAdapter = new ImageMappingApiAdapterV5(new ImageMapKeyFactoryV5(), new ImageTypeFactoryV5());
        AssetTypeDescriptorApiAdapter assetTypeDescriptorApiAdapter = new AssetTypeDescriptorApiAdapterV5(new AssetTypeDescriptor.Parser());
        SetOfModuleApiAdapters setOfModuleApiAdapters = newSetOfModuleApiAdapter(assetTypeDescriptorApiAdapter, layoutApiAdapter, imageMappingApiAdapter);
        // The same set instance goes to both ActionsApiAdapterV5 and CallToActionApiAdapterV5, so
        // both are given identical action adapters.
        Set<ActionApiAdapter> actionApiAdapters = actionApiAdapterSupplier().get();
        return new GridTapeApiAdapterV5(
            new AssetListApiAdapterV5(gridAssetApiAdapter()),
            new ItemApiAdapterV5(setOfModuleApiAdapters, layoutApiAdapter),
            new ActionsApiAdapterV5(actionApiAdapters, new CallToActionApiAdapterV5(actionApiAdapters))
        );
    }

    protected GridAssetAdiAdapterSupplier gridAssetApiAdapterSupplier() {
        // get() builds a new HashSet on every call, holding four adapters for GridAsset subtypes:
        // base container, video, ad and image asset. These come from the factory's own methods, so
        // overrides of those methods show up here.
        return new GridAssetAdiAdapterSupplier() {
            @Override
            public Set<CheckedApiAdapter<JSONObject, ? extends GridAsset>> get() {
                // Sets.newHashSet returns a HashSet, so the four adapters have no defined
                // iteration order.
                Set<CheckedApiAdapter<JSONObject, ? extends GridAsset>> gridAssetApiAdapters = Sets.newHashSet();
                gridAssetApiAdapters.add(baseContainerApiAdapter());
                gridAssetApiAdapters.add(videoApiAdapter());
                gridAssetApiAdapters.add(adApiAdapter());
                gridAssetApiAdapters.add(imageAssetApiAdapter());
                return gridAssetApiAdapters;
            }
        };
    }

    protected GridAssetApiAdapter gridAssetApiAdapter() {
        // The supplier runs once per call of this method, so each grid-asset adapter built here
        // receives its own freshly built set.
        return new GridAssetApiAdapterV5(gridAssetApiAdapterSupplier().get());
    }

    protected ContainerApiAdapterSupplier containerApiAdapterSupplier() {
        // Supplies only the show and movie adapters, freshly built on each get().
        // baseContainerApiAdapter() consumes them.
        return new ContainerApiAdapterSupplier() {
            @Override
            public Set<ContainerApiAdapter<? extends BaseContainer>> get() {
                Set<ContainerApiAdapter<? extends BaseContainer>> containerApiAdapters = Sets.newHashSet();
                containerApiAdapters.add(showApiAdapter());
                containerApiAdapters.add(movieApiAdapter());
                return containerApiAdapters;
            }
        };
    }

    protected AdParametersApiAdapterSupplier adParametersApiAdapterSupplier() {
        return new AdParametersApiAdapterSupplier() {
            @Override
            public Set<AdParametersApiAdapter> get() {
                // Only one ad-parameters adapter is registered, and each get() returns a new
                // single-entry set.
                Set<AdParametersApiAdapter> adParametersApiAdapters = Sets.newHashSet();
                adParametersApiAdapters.add(new AdMobAdParametersApiAdapterV5());
                return adParametersApiAdapters;
            }
        };
    }

    protected AdApiAdapter adApiAdapter() {
        // Built fresh on each call; it also serves as one of the four grid-asset adapters.
        return new AdApiAdapterV5(adParametersApiAdapterSupplier().get());
    }

    protected ImageAssetApiAdapter imageAssetApiAdapter() {
        return new ImageAssetApiAdapterV5(new ImageTypeFactoryV5());
    }

    @Override
    public BosApiAdapter bosApiAdapter() {
        // Collects five BOS config parsers into a new HashSet on each call and hands them to
        // BosApiAdapterV5. A subclass can override this method to change the parser set.
        Set<BosConfigParser> bosConfigParsers = Sets.newHashSet();
        bosConfigParsers.add(new AdobePassBosParserV1());
        bosConfigParsers.add(new ChromecastBosParserV1());
        bosConfigParsers.add(new AnvatoBosParserV1());
        bosConfigParsers.add(new DoubleClickBosParserV1());
        bosConfigParsers.add(new LinearBosParserV1());
        return new BosApiAdapterV5(bosConfigParsers);
    }

    @Override
    public OnNextVideoApiAdapter onNextVideoApiAdapter() {
        // Next-video parsing reuses the single-video adapter, built anew.
        return new OnNextVideoApiAdapterV5(videoApiAdapter());
    }

    @Override
    public BaseContainerApiAdapter baseContainerApiAdapter() {
        // Wraps a fresh show-and-movie set from the container supplier. It is used as a grid-asset
        // adapter, and through baseContainerListApiAdapter() it is also the list element adapter.
        return new BaseContainerApiAdapterV5(containerApiAdapterSupplier().get());
    }

    @Override
    public BaseContainerListApiAdapter baseContainerListApiAdapter() {
        return new BaseContainerListApiAdapterV5(baseContainerApiAdapter());
    }

    protected ActionApiAdapterSupplier actionApiAdapterSupplier() {
        // Five action adapters are built fresh on each get(). Only the watchlist adapter needs an
        // AssetTypeDescriptor parser.
        return new ActionApiAdapterSupplier() {
            @Override
            public Set<ActionApiAdapter> get() {
                Set<ActionApiAdapter> actionApiAdapters = Sets.newHashSet();
                actionApiAdapters.add(new PlayActionApiAdapterV5());
                actionApiAdapters.add(new ShowDetailActionApiAdapterV5());
                actionApiAdapters.add(new VideoDetailActionApiAdapterV5());
                actionApiAdapters.add(new WatchlistActionApiAdapterV5(new AssetTypeDescriptor.Parser()));
                actionApiAdapters.add(new WebActionApiAdapterV5());
                return actionApiAdapters;
            }
        };
    }

    protected SetOfModuleApiAdapters newSetOfModuleApiAdapter(AssetTypeDescriptorApiAdapter assetTypeDescriptorApiAdapter, LayoutApiAdapter layoutApiAdapter,
                                                              ImageMappingApiAdapter imageMappingApiAdapter) {
        // Fills one set with thirteen module adapters. Eight of them (cells A to F, M and section
        // break) take only the shared image-mapping adapter, and the placeholder and row adapters
        // take nothing.
        final SetOfModuleApiAdapters setOfModuleApiAdapters = new SetOfModuleApiAdapters();
        setOfModuleApiAdapters.add(new PlaceHolderUiModuleApiAdapterv5());
        setOfModuleApiAdapters.add(new CellAModuleApiAdapterV5(imageMappingApiAdapter));
        setOfModuleApiAdapters.add(new CellBModuleApiAdapterV5(imageMappingApiAdapter));
        setOfModuleApiAdapters.add(new CellCModuleApiAdapterV5(imageMappingApiAdapter));
        setOfModuleApiAdapters.add(new CellDModuleApiAdapterV5(imageMappingApiAdapter));
        setOfModuleApiAdapters.add(new CellEModuleApiAdapterV5(imageMappingApiAdapter));
        setOfModuleApiAdapters.add(new CellFModuleApiAdapterV5(imageMappingApiAdapter));
        setOfModuleApiAdapters.add(new CellMModuleApiAdapterV5(imageMappingApiAdapter));
        setOfModuleApiAdapters.add(new RowUiModuleApiAdapterv5());
        setOfModuleApiAdapters.add(new SectionBreakModuleApiAdapterV5(imageMappingApiAdapter));
        // The last three adapters receive this same set reference while it is still being filled.
        // When each of their constructors runs, the set holds only the adapters added on earlier
        // lines, so moving these lines changes what is present at that moment.
        setOfModuleApiAdapters.add(new WrapRowUiModuleApiAdapterV5(setOfModuleApiAdapters, assetTypeDescriptorApiAdapter));
        setOfModuleApiAdapters.add(new FilmstripUiModuleApiAdapterV5(setOfModuleApiAdapters, assetTypeDescriptorApiAdapter, layoutApiAdapter));
        setOfModuleApiAdapters.add(new CarouselUiModuleApiAdapterV5(setOfModuleApiAdapters, assetTypeDescriptorApiAdapter, layoutApiAdapter));
        return setOfModuleApiAdapters;
    }
}

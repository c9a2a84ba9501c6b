/*
 * Gson adapter factory that maps each supported model type to the adapter returned by that type's
 * static typeAdapter method. Gson calls create for every type it needs to read or write. The raw
 * class is tested against the listed types in a fixed order, and the first assignable match
 * supplies the adapter. Every listed type except PagedResponse builds its adapter from the Gson
 * instance alone. An unmatched type yields null, which tells Gson to consult its other factories.
 */
package com.syladex.awe.atc.v5.model;

import com.syladex.awe.atc.v5.model.asset.Container;
import com.syladex.awe.atc.v5.model.asset.UnsupportedAsset;
import com.syladex.awe.atc.v5.model.asset.Video;
import com.syladex.awe.atc.v5.model.asset.subitem.Condition;
import com.syladex.awe.atc.v5.model.asset.subitem.Images;
import com.syladex.awe.atc.v5.model.asset.subitem.Season;
import com.syladex.awe.atc.v5.model.asset.subitem.Snipe;
import com.syladex.awe.atc.v5.model.asset.subitem.Sponsor;
import com.syladex.awe.atc.v5.model.asset.subitem.cta.Action;
import com.syladex.awe.atc.v5.model.asset.subitem.cta.AssetCta;
import com.syladex.awe.atc.v5.model.asset.subitem.cta.Cta;
import com.syladex.awe.atc.v5.model.auth.CheckAuthenticationResponse;
import com.syladex.awe.atc.v5.model.auth.CheckAuthenticationResult;
import com.syladex.awe.atc.v5.model.auth.CheckAuthorizationResponse;
import com.syladex.awe.atc.v5.model.auth.CheckAuthorizationResult;
import com.syladex.awe.atc.v5.model.auth.RegisterRequest;
import com.syladex.awe.atc.v5.model.auth.RegisterResponse;
import com.syladex.awe.atc.v5.model.auth.RegisterResult;
import com.syladex.awe.atc.v5.model.autoplay.AutoPlayResponse;
import com.syladex.awe.atc.v5.model.autoplay.AutoPlayVideo;
import com.syladex.awe.atc.v5.model.bos.BosResponse;
import com.syladex.awe.atc.v5.model.bos.adobepass.AdobepassBosConfigV1;
import com.syladex.awe.atc.v5.model.bos.adobepass.AdobepassBosDataV1;
import com.syladex.awe.atc.v5.model.bos.adobepass.AdobepassServerConfig;
import com.syladex.awe.atc.v5.model.bos.anvato.AnvatoBosConfigV1;
import com.syladex.awe.atc.v5.model.bos.anvato.AnvatoBosDataV1;
import com.syladex.awe.atc.v5.model.bos.anvato.AnvatoMcpConfig;
import com.syladex.awe.atc.v5.model.bos.anvato.AnvatoMcpConfigGroup;
import com.syladex.awe.atc.v5.model.bos.chromecast.ChromecastBosConfigV1;
import com.syladex.awe.atc.v5.model.bos.chromecast.ChromecastDataV1;
import com.syladex.awe.atc.v5.model.bos.config.BosConfig;
import com.syladex.awe.atc.v5.model.bos.linear.LinearBosConfigV1;
import com.syladex.awe.atc.v5.model.bos.linear.LinearDataV1;
import com.syladex.awe.atc.v5.model.config.BrandConfig;
import com.syladex.awe.atc.v5.model.config.subitem.AdProvider;
import com.syladex.awe.atc.v5.model.config.subitem.FeatureScreenSettings;
import com.syladex.awe.atc.v5.model.config.subitem.SplashSponsor;
import com.syladex.awe.atc.v5.model.config.subitem.TvRatingPolicy;
import com.syladex.awe.atc.v5.model.config.subitem.Update;
import com.syladex.awe.atc.v5.model.config.subitem.Urls;
import com.syladex.awe.atc.v5.model.error.DisplayMessage;
import com.syladex.awe.atc.v5.model.error.ErrorResponse;
import com.syladex.awe.atc.v5.model.index.ServerIndex;
import com.syladex.awe.atc.v5.model.mvpd.AdobePassError;
import com.syladex.awe.atc.v5.model.mvpd.MvpdItem;
import com.syladex.awe.atc.v5.model.page.Metadata;
import com.syladex.awe.atc.v5.model.page.PagedResponse;
import com.syladex.awe.atc.v5.model.schedule.AirTime;
import com.syladex.awe.atc.v5.model.schedule.ScheduleItem;
import com.syladex.awe.atc.v5.model.tape.Tape;
import com.syladex.awe.atc.v5.model.tape.assets.AssetList;
import com.syladex.awe.atc.v5.model.tape.assets.Assets;
import com.syladex.awe.atc.v5.model.tape.assets.CtaList;
import com.syladex.awe.atc.v5.model.tape.assets.Mapping;
import com.syladex.awe.atc.v5.model.tape.grid.CellModuleConfig;
import com.syladex.awe.atc.v5.model.tape.grid.DefaultModule;
import com.syladex.awe.atc.v5.model.tape.grid.Grid;
import com.syladex.awe.atc.v5.model.tape.grid.GridConfig;
import com.syladex.awe.atc.v5.model.tape.grid.GridItem;
import com.syladex.awe.atc.v5.model.tape.grid.GridSubItem;
import com.syladex.awe.atc.v5.model.tape.grid.ImageMapping;
import com.syladex.awe.atc.v5.model.tape.grid.Layout;
import com.syladex.awe.atc.v5.model.tape.grid.ModuleConfig;
import com.syladex.awe.atc.v5.model.tape.grid.Offset;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * Holds no fields, so every decision comes from the Gson instance and the requested token, and one
 * instance can be registered and shared.
 */
public final class AutoValueGson_AtcTypeAdapterFactory extends AtcTypeAdapterFactory {
    /**
     * Gson caches the adapter a factory returns for each type token, so these checks run once per
     * requested type rather than on every read or write.
     */
    @Override
    @SuppressWarnings("unchecked")  // we use a runtime check to make sure the 'T's equal
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

        // Only the erased class is tested. For example, List<Tape> yields raw type List, matches
        // nothing here and returns null; Gson then requests an adapter for Tape itself, which
        // matches below.
        Class<? super T> rawType = type.getRawType();
        // isAssignableFrom also accepts subclasses, so a subclass of ServerIndex gets
        // ServerIndex's adapter. If one listed type extended another, whichever check comes first
        // would win, so the order of these checks matters.
        if (ServerIndex.class.isAssignableFrom(rawType)){
            // The Gson passed in is the one making the request, so any adapters this typeAdapter
            // obtains from it see the same registered factories.
            return (TypeAdapter<T>)ServerIndex.typeAdapter(gson);
        }
        // The checks through BrandConfig cover the types imported from the config package. As in
        // every branch, a hit returns at once and the later checks are skipped.
        if (FeatureScreenSettings.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)FeatureScreenSettings.typeAdapter(gson);
        }
        if (AdProvider.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)AdProvider.typeAdapter(gson);
        }
        if (Update.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)Update.typeAdapter(gson);
        }
        if (SplashSponsor.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)SplashSponsor.typeAdapter(gson);
        }
        if (TvRatingPolicy.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)TvRatingPolicy.typeAdapter(gson);
        }
        if (Urls.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)Urls.typeAdapter(gson);
        }
        if (BrandConfig.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)BrandConfig.typeAdapter(gson);
        }
        // The tape-package types follow, from Tape and its asset lists through the grid types
        // ending at Grid. Each one uses the one-argument typeAdapter form.
        if (Tape.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)Tape.typeAdapter(gson);
        }
        if (AssetList.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)AssetList.typeAdapter(gson);
        }
        if (Assets.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)Assets.typeAdapter(gson);
        }
        if (Mapping.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)Mapping.typeAdapter(gson);
        }
        if (CtaList.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)CtaList.typeAdapter(gson);
        }
        if (Offset.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)Offset.typeAdapter(gson);
        }
        if (ImageMapping.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)ImageMapping.typeAdapter(gson);
        }
        if (ModuleConfig.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)ModuleConfig.typeAdapter(gson);
        }
        if (DefaultModule.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)DefaultModule.typeAdapter(gson);
        }
        if (Layout.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)Layout.typeAdapter(gson);
        }
        if (CellModuleConfig.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)CellModuleConfig.typeAdapter(gson);
        }
        if (GridItem.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)GridItem.typeAdapter(gson);
        }
        if (GridSubItem.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)GridSubItem.typeAdapter(gson);
        }
        if (GridConfig.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)GridConfig.typeAdapter(gson);
        }
        // Grid is tested after GridItem, GridSubItem and GridConfig, so under first-match a Grid
        // subtype would be caught earlier only if it also extended one of those.
        if (Grid.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)Grid.typeAdapter(gson);
        }
        // The auth request, response and result types come next. A single TypeAdapter serves both
        // serialization and deserialization, so one branch covers sending and receiving each type.
        if (RegisterResult.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)RegisterResult.typeAdapter(gson);
        }
        if (RegisterRequest.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)RegisterRequest.typeAdapter(gson);
        }
        if (CheckAuthorizationResponse.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)CheckAuthorizationResponse.typeAdapter(gson);
        }
        if (CheckAuthenticationResponse.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)CheckAuthenticationResponse.typeAdapter(gson);
        }
        if (RegisterResponse.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)RegisterResponse.typeAdapter(gson);
        }
        if (CheckAuthenticationResult.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)CheckAuthenticationResult.typeAdapter(gson);
        }
        if (CheckAuthorizationResult.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)CheckAuthorizationResult.typeAdapter(gson);
        }
        // AirTime is tested before ScheduleItem, which only matters if one is assignable to the
        // other.
        if (AirTime.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)AirTime.typeAdapter(gson);
        }
        if (ScheduleItem.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)ScheduleItem.typeAdapter(gson);
        }
        // The full token, not just the raw class, is passed on. A request such as
        // PagedResponse<Video> therefore still carries Video as its type argument, and the cast to
        // raw TypeToken lets the token through the generic signature.
        if (PagedResponse.class.isAssignableFrom(rawType)){
            //Special type requiring existing TypeToken in case generic content
            return (TypeAdapter<T>)PagedResponse.typeAdapter(gson, (TypeToken) type);
        }
        // Metadata sits in the same page package but needs no token, because its branch calls the
        // one-argument form.
        if (Metadata.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)Metadata.typeAdapter(gson);
        }
        // The asset sub-item types follow, including the three call-to-action types Cta, AssetCta
        // and Action, each resolved by its own check.
        if (Images.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)Images.typeAdapter(gson);
        }
        if (Season.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)Season.typeAdapter(gson);
        }
        if (Sponsor.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)Sponsor.typeAdapter(gson);
        }
        if (Condition.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)Condition.typeAdapter(gson);
        }
        // A request for AssetCta passes this check unless AssetCta is a Cta subtype, and in that
        // case it matches at the next check.
        if (Cta.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)Cta.typeAdapter(gson);
        }
        if (AssetCta.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)AssetCta.typeAdapter(gson);
        }
        if (Action.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)Action.typeAdapter(gson);
        }
        if (Snipe.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)Snipe.typeAdapter(gson);
        }
        // For the asset types UnsupportedAsset, Video and Container, a class extending one of them
        // receives that parent's adapter.
        if (UnsupportedAsset.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)UnsupportedAsset.typeAdapter(gson);
        }
        if (Video.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)Video.typeAdapter(gson);
        }
        if (Container.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)Container.typeAdapter(gson);
        }
        // The error-package types ErrorResponse and DisplayMessage are matched separately from the
        // asset types above.
        if (ErrorResponse.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)ErrorResponse.typeAdapter(gson);
        }
        if (DisplayMessage.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)DisplayMessage.typeAdapter(gson);
        }
        // BosConfig is tested before the Adobepass, Chromecast, linear and Anvato config and data
        // types. If any of those were a BosConfig subtype, it would get BosConfig's adapter
        // instead of its own.
        if (BosConfig.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)BosConfig.typeAdapter(gson);
        }
        if (AdobepassServerConfig.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)AdobepassServerConfig.typeAdapter(gson);
        }
        if (AdobepassBosDataV1.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)AdobepassBosDataV1.typeAdapter(gson);
        }
        if (AdobepassBosConfigV1.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)AdobepassBosConfigV1.typeAdapter(gson);
        }
        if (ChromecastBosConfigV1.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)ChromecastBosConfigV1.typeAdapter(gson);
        }
        if (ChromecastDataV1.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)ChromecastDataV1.typeAdapter(gson);
        }
        if (LinearBosConfigV1.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)LinearBosConfigV1.typeAdapter(gson);
        }
        if (LinearDataV1.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)LinearDataV1.typeAdapter(gson);
        }
        // BosResponse sits between the linear and Anvato groups; its position matters only through
        // the same first-match rule.
        if (BosResponse.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)BosResponse.typeAdapter(gson);
        }
        if (AnvatoBosDataV1.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)AnvatoBosDataV1.typeAdapter(gson);
        }
        if (AnvatoMcpConfig.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)AnvatoMcpConfig.typeAdapter(gson);
        }
        if (AnvatoMcpConfigGroup.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)AnvatoMcpConfigGroup.typeAdapter(gson);
        }
        if (AnvatoBosConfigV1.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)AnvatoBosConfigV1.typeAdapter(gson);
        }
        // The MVPD types come next, then the two autoplay types close the list.
        if (MvpdItem.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)MvpdItem.typeAdapter(gson);
        }
        if (AdobePassError.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)AdobePassError.typeAdapter(gson);
        }
        if (AutoPlayVideo.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)AutoPlayVideo.typeAdapter(gson);
        }
        if (AutoPlayResponse.class.isAssignableFrom(rawType)){
            return (TypeAdapter<T>)AutoPlayResponse.typeAdapter(gson);
        }
        // Null is Gson's signal that this factory does not handle the type. Gson then tries its
        // later factories, including its built-in reflective one, so unlisted types may still be
        // handled.
        return null;
    }
}

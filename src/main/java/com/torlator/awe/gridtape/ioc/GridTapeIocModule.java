/*
 * Wires the grid-tape screen. It builds a call-to-action button factory from a fixed action-type
 * table and a UI module factory with one builder per layout name. It also builds a presenter
 * factory filled from a fixed presenter list, plus the binder, data mapper, action handler and
 * cell helper around them. Data flows up a chain: the cell helper, button factory and ad presenter
 * feed the presenter list, the list feeds the presenter factory, and that factory plus the action
 * handler feed the binder. TintHelper, WatchlistAgent and AdCallbackHelper arrive as parameters
 * but are bound by other modules.
 */
package com.torlator.awe.gridtape.ioc;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.torlator.awe.R;
import com.torlator.awe.ads.AdCallbackHelper;
import com.torlator.awe.gridtape.cta.ActionHandler;
import com.torlator.awe.gridtape.cta.DefaultActionHandler;
import com.torlator.awe.gridtape.cta.view.ActionTypeMapCallToActionButtonFactory;
import com.torlator.awe.gridtape.cta.view.CallToActionButton;
import com.torlator.awe.gridtape.cta.view.CallToActionButtonFactory;
import com.torlator.awe.gridtape.cta.view.WatchlistCallToActionButton;
import com.torlator.awe.gridtape.module.DefaultUiModuleBinder;
import com.torlator.awe.gridtape.module.DefaultUiModuleDataMapper;
import com.torlator.awe.gridtape.module.DefaultUiModuleRecyclePoolProxy;
import com.torlator.awe.gridtape.module.NameHashUiModuleFactory;
import com.torlator.awe.gridtape.module.UiModuleBinder;
import com.torlator.awe.gridtape.module.UiModuleDataMapper;
import com.torlator.awe.gridtape.module.UiModuleFactory;
import com.torlator.awe.gridtape.module.UiModuleRecyclePoolProxy;
import com.torlator.awe.gridtape.module.impl.BaseUiModule;
import com.torlator.awe.gridtape.module.impl.CarouselUiModule;
import com.torlator.awe.gridtape.module.impl.CellAUiModule;
import com.torlator.awe.gridtape.module.impl.CellBUiModule;
import com.torlator.awe.gridtape.module.impl.CellCUiModule;
import com.torlator.awe.gridtape.module.impl.CellDUiModule;
import com.torlator.awe.gridtape.module.impl.CellEUiModule;
import com.torlator.awe.gridtape.module.impl.CellFUiModule;
import com.torlator.awe.gridtape.module.impl.CellMUiModule;
import com.torlator.awe.gridtape.module.impl.FilmstripUiModule;
import com.torlator.awe.gridtape.module.impl.RowUiModule;
import com.torlator.awe.gridtape.module.impl.SectionBreakUiModule;
import com.torlator.awe.gridtape.module.impl.TemplateRowUiModule;
import com.torlator.awe.gridtape.module.impl.WrapRowUiModule;
import com.torlator.awe.gridtape.module.presenters.CellAAssetPresenter;
import com.torlator.awe.gridtape.module.presenters.CellAdMobAdPresenter;
import com.torlator.awe.gridtape.module.presenters.CellBAssetPresenter;
import com.torlator.awe.gridtape.module.presenters.CellCAssetPresenter;
import com.torlator.awe.gridtape.module.presenters.CellDAssetPresenter;
import com.torlator.awe.gridtape.module.presenters.CellEAssetPresenter;
import com.torlator.awe.gridtape.module.presenters.CellFAssetPresenter;
import com.torlator.awe.gridtape.module.presenters.CellFeatureTapeAdPresenter;
import com.torlator.awe.gridtape.module.presenters.CellMAssetPresenter;
import com.torlator.awe.gridtape.module.presenters.CellPresenterHelper;
import com.torlator.awe.gridtape.module.presenters.DefaultCellPresenterHelper;
import com.torlator.awe.gridtape.module.presenters.SectionBreakImagePresenter;
import com.torlator.awe.gridtape.module.presenters.UiModulePresenter;
import com.torlator.awe.gridtape.module.presenters.UiModulePresenterFactory;
import com.syladex.awe.atc.v5.legacy.model.tape.cta.ActionType;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleName;
import com.syladex.awe.core.ioc.IocModule;
import com.syladex.awe.core.uic.utils.TintHelper;
import com.syladex.awe.core.watchlist.WatchlistAgent;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

/**
 * Complete = false is needed because three parameter types are bound by other modules; without it,
 * graph validation would report them as missing. The injects list must stay in step with the
 * INJECTS keys of the module adapter.
 */
@dagger.Module(
        complete = false,

        /*
         * Injectable types that are available to be provided by this module or its included modules.
         */
        injects = {
                UiModuleRecyclePoolProxy.class,
                UiModuleFactory.class,
                UiModuleBinder.class,
                UiModuleDataMapper.class,
                UiModulePresenterFactory.class,
                TintHelper.class,
                ActionHandler.class,
        })
public class GridTapeIocModule implements IocModule {

    private Context mContext;

    public GridTapeIocModule(Context context) {
        mContext = context;
    }

    @Provides
    public CallToActionButtonFactory provideCaTintableDrawableHelperButtonFactory(TintHelper tintHelper, WatchlistAgent watchlistAgent) {
        // Each put maps an action type to a normal drawable, a pressed drawable and the button
        // class to create. For example, a WEB action gets the linkto pair and a plain
        // CallToActionButton.
        ActionTypeMapCallToActionButtonFactory factory = new ActionTypeMapCallToActionButtonFactory(tintHelper, watchlistAgent);
        factory.put(ActionType.PLAY, new ActionTypeMapCallToActionButtonFactory.ButtonConfig(R.drawable.ic_cta_play_normal, R.drawable.ic_cta_play_pressed, CallToActionButton.class));
        // VIDEO_DETAIL reuses the play drawables, so PLAY and VIDEO_DETAIL buttons share the same
        // images and button class.
        factory.put(ActionType.VIDEO_DETAIL, new ActionTypeMapCallToActionButtonFactory.ButtonConfig(R.drawable.ic_cta_play_normal, R.drawable.ic_cta_play_pressed, CallToActionButton.class));
        factory.put(ActionType.WEB, new ActionTypeMapCallToActionButtonFactory.ButtonConfig(R.drawable.ic_cta_linkto_normal, R.drawable.ic_cta_linkto_pressed, CallToActionButton.class));
        factory.put(ActionType.SHOW_DETAIL, new ActionTypeMapCallToActionButtonFactory.ButtonConfig(R.drawable.ic_cta_showdetail_normal, R.drawable.ic_cta_showdetail_pressed, CallToActionButton.class));
        // WATCH_LIST is the only entry mapped to WatchlistCallToActionButton instead of the plain
        // CallToActionButton.
        factory.put(ActionType.WATCH_LIST, new ActionTypeMapCallToActionButtonFactory.ButtonConfig(R.drawable.ic_cta_watchlist_add_normal, R.drawable.ic_cta_watchlist_add_pressed, WatchlistCallToActionButton.class));
        return factory;
    }

    @Provides
    public UiModuleRecyclePoolProxy provideUiModuleRecyclePoolProxy() {
        // A new RecyclerView.RecycledViewPool is created on every call, so recycled views are
        // shared only among modules built through the same proxy instance.
        return new DefaultUiModuleRecyclePoolProxy(new RecyclerView.RecycledViewPool());
    }

    @Provides
    public UiModuleFactory provideUiModuleFactory(UiModuleRecyclePoolProxy moduleRecyclePoolProxy) {
        // Every module this factory builds goes through the given proxy and so through that
        // proxy's single pool.
        NameHashUiModuleFactory uiModuleFactory = new NameHashUiModuleFactory(TemplateRowUiModule.TemplateRowModuleName.class, moduleRecyclePoolProxy);

        // Each builder creates a new module for the Context handed to newInstance when a module is
        // built. Thirteen names are registered: twelve ModuleName values plus TEMPLATE_ROW.
        uiModuleFactory.putBuilder(ModuleName.CAROUSEL, new NameHashUiModuleFactory.UiModuleBuilder() {
            @Override
            public BaseUiModule newInstance(Context iContext) {
                return new CarouselUiModule(iContext);
            }
        });
        uiModuleFactory.putBuilder(ModuleName.CELL_A, new NameHashUiModuleFactory.UiModuleBuilder() {
            @Override
            public BaseUiModule newInstance(Context iContext) {
                return new CellAUiModule(iContext);
            }
        });
        uiModuleFactory.putBuilder(ModuleName.CELL_B, new NameHashUiModuleFactory.UiModuleBuilder() {
            @Override
            public BaseUiModule newInstance(Context iContext) {
                return new CellBUiModule(iContext);
            }
        });
        uiModuleFactory.putBuilder(ModuleName.CELL_C, new NameHashUiModuleFactory.UiModuleBuilder() {
            @Override
            public BaseUiModule newInstance(Context iContext) {
                return new CellCUiModule(iContext);
            }
        });
        uiModuleFactory.putBuilder(ModuleName.CELL_D, new NameHashUiModuleFactory.UiModuleBuilder() {
            @Override
            public BaseUiModule newInstance(Context iContext) {
                return new CellDUiModule(iContext);
            }
        });
        uiModuleFactory.putBuilder(ModuleName.CELL_E, new NameHashUiModuleFactory.UiModuleBuilder() {
            @Override
            public BaseUiModule newInstance(Context iContext) {
                return new CellEUiModule(iContext);
            }
        });
        uiModuleFactory.putBuilder(ModuleName.CELL_F, new NameHashUiModuleFactory.UiModuleBuilder() {
            @Override
            public BaseUiModule newInstance(Context iContext) {
                return new CellFUiModule(iContext);
            }
        });
        uiModuleFactory.putBuilder(ModuleName.CELL_M, new NameHashUiModuleFactory.UiModuleBuilder() {
            @Override
            public BaseUiModule newInstance(Context iContext) {
                return new CellMUiModule(iContext);
            }
        });

        // The cell builders above and the row-style builders below follow the same pattern. Adding
        // a layout means adding one putBuilder call with its name and constructor.
        uiModuleFactory.putBuilder(ModuleName.FILMSTRIP, new NameHashUiModuleFactory.UiModuleBuilder() {
            @Override
            public BaseUiModule newInstance(Context iContext) {
                return new FilmstripUiModule(iContext);
            }
        });
        uiModuleFactory.putBuilder(ModuleName.ROW, new NameHashUiModuleFactory.UiModuleBuilder() {
            @Override
            public BaseUiModule newInstance(Context iContext) {
                return new RowUiModule(iContext);
            }
        });
        uiModuleFactory.putBuilder(ModuleName.SECTION_BREAK, new NameHashUiModuleFactory.UiModuleBuilder() {
            @Override
            public BaseUiModule newInstance(Context iContext) {
                return new SectionBreakUiModule(iContext);
            }
        });
        uiModuleFactory.putBuilder(ModuleName.WRAP_ROW, new NameHashUiModuleFactory.UiModuleBuilder() {
            @Override
            public BaseUiModule newInstance(Context iContext) {
                return new WrapRowUiModule(iContext);
            }
        });
        // TEMPLATE_ROW comes from TemplateRowUiModule's own name type rather than ModuleName, the
        // same type passed to the factory constructor above.
        uiModuleFactory.putBuilder(TemplateRowUiModule.TemplateRowModuleName.TEMPLATE_ROW, new NameHashUiModuleFactory.UiModuleBuilder() {
            @Override
            public BaseUiModule newInstance(Context context) {
                return new TemplateRowUiModule(context);
            }
        });



        return uiModuleFactory;
    }

    @Provides
    public UiModuleDataMapper provideUiModuleDataMapper() {
        return new DefaultUiModuleDataMapper();
    }

    @Provides
    public UiModuleBinder provideUiModuleBinder(UiModulePresenterFactory uiModulePresenterFactory, ActionHandler actionHandler) {
        return new DefaultUiModuleBinder(uiModulePresenterFactory, actionHandler);
    }

    @Provides
    public UiModulePresenterFactory provideUiModulePresenterFactory(List<UiModulePresenter> presentersForFactory) {
        // Presenters are added in list order. With the list from defaultProvidersForFactory,
        // CellAAssetPresenter is added first and the ad presenter last, and an empty list yields a
        // factory with no presenters.
        UiModulePresenterFactory uiModulePresenterFactory = new UiModulePresenterFactory();
        for (UiModulePresenter presenter : presentersForFactory) {
            uiModulePresenterFactory.addPresenter(presenter);
        }
        return uiModulePresenterFactory;
    }

    @Provides
    public CellFeatureTapeAdPresenter provideFeatureTapeAdPresenter() {
        // The ad presenter key is satisfied by a CellAdMobAdPresenter built with no arguments.
        return new CellAdMobAdPresenter();
    }

    @Provides
    public List<UiModulePresenter> defaultProvidersForFactory(CellPresenterHelper cellPresenterHelper, CallToActionButtonFactory ctaButtonFactory, CellFeatureTapeAdPresenter adPresenter) {
        // Builds nine presenters that share one CellPresenterHelper. Only the A, C and F cell
        // presenters are also given the button factory.
        List<UiModulePresenter> presentersForFactory = new ArrayList<>();
        presentersForFactory.add(new CellAAssetPresenter(cellPresenterHelper, ctaButtonFactory));
        presentersForFactory.add(new CellBAssetPresenter(cellPresenterHelper));
        presentersForFactory.add(new CellCAssetPresenter(cellPresenterHelper, ctaButtonFactory));
        presentersForFactory.add(new CellDAssetPresenter(cellPresenterHelper));
        presentersForFactory.add(new CellEAssetPresenter(cellPresenterHelper));
        presentersForFactory.add(new CellFAssetPresenter(cellPresenterHelper, ctaButtonFactory));
        presentersForFactory.add(new CellMAssetPresenter(cellPresenterHelper));
        presentersForFactory.add(new SectionBreakImagePresenter(cellPresenterHelper));
        // Appends the injected ad presenter last, the same object passed in as this method's third
        // argument.
        presentersForFactory.add(adPresenter);
        return presentersForFactory;
    }

    @Provides
    public ActionHandler provideActionHandler(WatchlistAgent watchlistAgent) {
        // The binder receives this handler through provideUiModuleBinder, and it is the only
        // consumer in this module.
        return new DefaultActionHandler(watchlistAgent);
    }

    @Provides
    public CellPresenterHelper provideCellPresenterHelper(AdCallbackHelper adCallbackHelper) {
        // Wraps the ad callback helper. Within one list, every presenter built in
        // defaultProvidersForFactory receives this same helper instance.
        return new DefaultCellPresenterHelper(adCallbackHelper);
    }
}

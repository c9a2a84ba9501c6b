/*
 * Declares the Dagger 1 provider methods that build the uic services from the Android Context
 * passed to the constructor. An asset JSON fetcher and a config mapper are combined into a config
 * supplier. The supplier's config, the typeface and color factories, and fixed lists of view
 * creators and stylers feed the layout inflater factory. TintHelper wraps that factory together
 * with a drawable builder. The annotation sets complete = false because the text size converter
 * needs a DeviceClass that this module does not provide.
 */
package com.torlator.awe.uic;

import android.content.Context;
import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.DeviceClass;
import com.syladex.awe.core.ioc.IocModule;
import com.syladex.awe.core.uic.ClassNameBasedUicViewStyler;
import com.syladex.awe.core.uic.CustomTypeFaceFactory;
import com.syladex.awe.core.uic.DefaultUicTextSizeConverter;
import com.syladex.awe.core.uic.DrawableBuilder;
import com.syladex.awe.core.uic.ResourceIdBasedUicViewStyler;
import com.syladex.awe.core.uic.UicAndroidColorFactory;
import com.syladex.awe.core.uic.UicConfigMapper;
import com.syladex.awe.core.uic.UicConfigSupplier;
import com.syladex.awe.core.uic.UicJsonFetcher;
import com.syladex.awe.core.uic.UicLayoutInflaterFactory;
import com.syladex.awe.core.uic.UicTextSizeConverter;
import com.syladex.awe.core.uic.UicViewCreator;
import com.syladex.awe.core.uic.defaults.AssetUicJsonFetcher;
import com.syladex.awe.core.uic.defaults.DefaultCustomTypeFaceFactory;
import com.syladex.awe.core.uic.defaults.DefaultDrawableBuilder;
import com.syladex.awe.core.uic.defaults.DefaultUicAndroidColorFactory;
import com.syladex.awe.core.uic.defaults.DefaultUicConfigMapper;
import com.syladex.awe.core.uic.defaults.DefaultUicConfigSupplier;
import com.syladex.awe.core.uic.defaults.DefaultUicLayoutInflaterFactory;
import com.syladex.awe.core.uic.defaults.creator.AndroidGenericViewCreator;
import com.syladex.awe.core.uic.defaults.creator.ImageViewCreator;
import com.syladex.awe.core.uic.defaults.creator.ReflectionViewCreator;
import com.syladex.awe.core.uic.defaults.creator.StyleableViewCreator;
import com.syladex.awe.core.uic.defaults.creator.TextViewCreator;
import com.syladex.awe.core.uic.defaults.styler.ForegroundOverlayFrameLayoutStyler;
import com.syladex.awe.core.uic.defaults.styler.GenericViewStyler;
import com.syladex.awe.core.uic.defaults.styler.GradientViewStyler;
import com.syladex.awe.core.uic.defaults.styler.HorizontalProgressBarStyler;
import com.syladex.awe.core.uic.defaults.styler.PageTabStyler;
import com.syladex.awe.core.uic.defaults.styler.ProgressBarStyler;
import com.syladex.awe.core.uic.defaults.styler.SeekBarStyler;
import com.syladex.awe.core.uic.defaults.styler.TabLayoutStyler;
import com.syladex.awe.core.uic.defaults.styler.TextViewStyler;
import com.syladex.awe.core.uic.model.json.SimpleUicTypeAdpaterFactory;
import com.syladex.awe.core.uic.utils.TintHelper;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import java.util.ArrayList;

import javax.inject.Singleton;

@dagger.Module(complete = false, injects = { UicLayoutInflaterFactory.class,
		TintHelper.class }) public class UicIocModule implements IocModule {

	// Kept for the module's lifetime; five providers use it, either for its assets or by passing
	// it on.
	private final Context mContext;

	public UicIocModule(Context context) {
		mContext = context;
	}

	// As a singleton, this supplier fixes the single fetcher and mapper instances it receives,
	// even though those two providers are unscoped.
	@Singleton @Provides public UicConfigSupplier provideUicConfigSupplier(UicJsonFetcher fetcher, UicConfigMapper configMapper) {
		return new DefaultUicConfigSupplier(fetcher, configMapper);
	}

	@Provides public UicJsonFetcher provideUicConfigFetcher() {
		// Each call builds a new Gson, with SimpleUicTypeAdpaterFactory registered so its adapters
		// take part when the asset JSON is parsed.
		Gson gson = new GsonBuilder().registerTypeAdapterFactory(new SimpleUicTypeAdpaterFactory()).create();
		// The concatenation yields the asset name "styleable-uic.json".
		return new AssetUicJsonFetcher(mContext.getAssets(), "styleable-" + "uic" + ".json", gson);
	}

	@Provides public UicConfigMapper provideUicConfigMapper(UicTextSizeConverter textSizeConverter) {
		return new DefaultUicConfigMapper(textSizeConverter);
	}

	@Singleton @Provides public UicLayoutInflaterFactory provideUicLayoutInflaterFactory(UicConfigSupplier supplier, CustomTypeFaceFactory typeFaceFactory, UicAndroidColorFactory
			colorDefinitionFactory) {
		ArrayList<UicViewCreator> viewCreators = Lists.newArrayList();
		// The factory receives each list in the order the adds appear here.
		viewCreators.add(new TextViewCreator());
		viewCreators.add(new StyleableViewCreator());
		viewCreators.add(new ImageViewCreator());
		viewCreators.add(new AndroidGenericViewCreator());
		viewCreators.add(new ReflectionViewCreator());

		ArrayList<ResourceIdBasedUicViewStyler> resourceIdUicStylers = Lists.newArrayList();
		// ContextualActionBarDoneIconStyler and ContextualActionBarStyler are the only stylers
		// from this package; all others come from the core defaults.
		resourceIdUicStylers.add(new ContextualActionBarDoneIconStyler());

		ArrayList<ClassNameBasedUicViewStyler> classNameUicStylers = Lists.newArrayList();
		classNameUicStylers.add(new ContextualActionBarStyler());
		classNameUicStylers.add(new TextViewStyler());
		classNameUicStylers.add(new GradientViewStyler());
		classNameUicStylers.add(new TabLayoutStyler());
		classNameUicStylers.add(new PageTabStyler());
		classNameUicStylers.add(new HorizontalProgressBarStyler());
		classNameUicStylers.add(new ForegroundOverlayFrameLayoutStyler());
		classNameUicStylers.add(new SeekBarStyler());
		classNameUicStylers.add(new ProgressBarStyler());
		classNameUicStylers.add(new GenericViewStyler());

		// supplier.get() is called once here, so the factory holds the config obtained at
		// creation, not the supplier itself.
		return new DefaultUicLayoutInflaterFactory(viewCreators, resourceIdUicStylers, classNameUicStylers, supplier.get(), colorDefinitionFactory, typeFaceFactory);
	}

	@Singleton @Provides public CustomTypeFaceFactory provideCustomTypeFaceFactory() {
		return new DefaultCustomTypeFaceFactory(mContext.getAssets());
	}

	@Singleton @Provides public UicAndroidColorFactory provideUicColorDefinitionFactory() {
		return new DefaultUicAndroidColorFactory();
	}

	// @NonNull only annotates the parameter; the value comes from whichever binding in the graph
	// provides DeviceClass.
	@Singleton @Provides public UicTextSizeConverter provideUicTextSizeConverter(@NonNull DeviceClass deviceClass) {
		return new DefaultUicTextSizeConverter(mContext, deviceClass);
	}

	@Singleton @Provides public TintHelper provideTintHelper(UicLayoutInflaterFactory layoutInflaterFactory, DrawableBuilder drawableBuilder) {
		return new TintHelper(mContext, layoutInflaterFactory, drawableBuilder);
	}

	// Package-private and unscoped: the adapter can call it because it sits in the same package,
	// and each request creates a new DefaultDrawableBuilder.
	@Provides DrawableBuilder provideDrawableBuilder() {
		return new DefaultDrawableBuilder(mContext);
	}

}

/*
 * Declares how the two populators and the text formatter are built. Each provider returns a new
 * instance on every request, and the populators receive whichever VideoTextFormatter and
 * TintHelper the graph supplies. complete = false lets TintHelper come from another module.
 */
package com.torlator.awe.ui.populator;

import com.syladex.awe.core.ioc.IocModule;
import com.syladex.awe.core.uic.utils.TintHelper;

import dagger.Provides;

@dagger.Module(
        injects = {
            QueueVideoPopulator.class,
            OnNextVideoPopulator.class,
            VideoTextFormatter.class
        },
        library = true,
        complete = false)
public class PopulatorIocModule implements IocModule {

    @Provides
    QueueVideoPopulator provideQueueVideoPopulator(VideoTextFormatter videoTextFormatter, TintHelper tintHelper) {
        return new QueueVideoPopulator(videoTextFormatter, tintHelper);
    }

    @Provides
    OnNextVideoPopulator provideOnNextVideoPopulator(VideoTextFormatter videoTextFormatter, TintHelper tintHelper) {
        return new OnNextVideoPopulator(videoTextFormatter, tintHelper);
    }

    @Provides
    VideoTextFormatter videoTextFormatter() {
        return new DefaultVideoTextFormatter();
    }
}

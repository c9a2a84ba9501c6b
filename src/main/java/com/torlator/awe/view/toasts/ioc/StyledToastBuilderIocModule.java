/*
 * A Dagger module that provides a StyledToastBuilder backed by the context passed to its
 * constructor. With complete = false and library = true, the graph may leave the binding unused or
 * resolve it elsewhere.
 */
package com.torlator.awe.view.toasts.ioc;

import android.content.Context;

import com.torlator.awe.view.toasts.builder.DefaultStyledToastBuilder;
import com.torlator.awe.view.toasts.builder.StyledToastBuilder;
import com.syladex.awe.core.ioc.IocModule;

import dagger.Provides;

@dagger.Module(
        injects = StyledToastBuilder.class,
        complete = false,
        library = true
)
public class StyledToastBuilderIocModule implements IocModule {
    private Context mContext;

    public StyledToastBuilderIocModule(Context context) {
        mContext = context;
    }

    /**
     * The provider is unscoped, so each injection gets a new DefaultStyledToastBuilder.
     */
    @Provides
    public StyledToastBuilder provideStyledToastBuilder() {
        return new DefaultStyledToastBuilder(mContext);
    }
}

/*
 * Builds a horizontal row of child modules from the item definition's children. onReady asks the
 * factory for a module for each child's module name, binds it with the child's layout width and
 * id, and adds it as a child view. onDisplay then passes the display event on to each child that
 * is a BaseUiModule. The view holder's reset removes all children, so the next onReady starts from
 * an empty row.
 */
package com.torlator.awe.gridtape.module.impl;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.torlator.awe.gridtape.module.viewholders.UiModuleViewHolder;
import com.syladex.awe.atc.v5.legacy.model.tape.ItemDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleName;
import com.syladex.awe.atc.v5.legacy.model.tape.module.UiModuleConfig;
import com.google.common.base.Optional;

import java.util.List;

import timber.log.Timber;

/**
 * Row ui module is a special ui module that displays multiple ui modules in a single row.
 * It automatically includes all children modules.
 */
public class RowUiModule extends BaseUiModule<UiModuleConfig, UiModuleViewHolder> {

    private UiModuleViewHolder mViewHolder;

    public RowUiModule(Context context) {
        this(context, null);
    }

    public RowUiModule(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RowUiModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Turning off motion event splitting stops one multi-touch gesture from being sent to two
     * child modules at once.
     */
    private void init(Context context) {
        setMotionEventSplittingEnabled(false);

        //view holder
        mViewHolder = new UiModuleViewHolder(this) {
            @Override
            public void resetView() {
                // Clearing the children here lets the next onReady add a fresh set instead of
                // stacking it on the views from an earlier binding.
                removeAllViews();
            }
        };
    }

    @Override
    public UiModuleViewHolder getViewHolder() {
        return mViewHolder;
    }

    @Override
    public void onReady(Activity activity) {
        super.onReady(activity);
        List<ItemDefinition> childItems = getItemDefinition().getChildren();
        Timber.tag(TAG).v("[onReady] {%s} No of children= %s", RowUiModule.this.hashCode(), childItems.size());
        if (childItems.size() > 0) {

            for (ItemDefinition itemDefinition : childItems) {

                //Get the child
                final ModuleName moduleName = itemDefinition.getModuleDefinition().getName();
                // A child whose module name the factory cannot build is skipped without a log, so
                // the row can hold fewer views than the definition lists. For example, three
                // children with one unknown name give two views.
                Optional<? extends BaseUiModule> optionalChild = getFactory().build(getContext(), moduleName);

                if (optionalChild.isPresent()) {
                    final BaseUiModule childUiModule = optionalChild.get();

                    //Bind the data to the child view
                    getBinder().bind(activity, childUiModule, itemDefinition.getLayout().getWidth().getValue(), itemDefinition.getId(), itemDefinition);

                    //Add the child view
                    addView(childUiModule);
                }
            }
        }
    }

    @Override
    public void onDisplay() {
        super.onDisplay();

        // The count is read once before the loop, and children that are not BaseUiModule instances
        // are passed over.
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child instanceof BaseUiModule) {
                ((BaseUiModule) child).onDisplay();
            }
        }
    }
}

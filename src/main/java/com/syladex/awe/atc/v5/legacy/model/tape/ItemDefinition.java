/*
 * One node in a tree of grid items, each with an id, a layout, a module definition and an ordered
 * list of child items. Children are attached after construction, and toString walks the whole
 * subtree. The ItemId keys GridTape's item-to-asset-list map.
 */
package com.syladex.awe.atc.v5.legacy.model.tape;

import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleDefinition;
import com.syladex.awe.atc.v5.legacy.model.util.StringBasedId;
import com.google.common.base.MoreObjects;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Represents the grid item (one render item from top the bottom)
 */
public class ItemDefinition {
    /**
     * Created eagerly, so it is never null and a new item starts with no children.
     */
    private final List<ItemDefinition> mChildren = Lists.newArrayList();
    private final ItemId mId;
    private final Layout mLayout;
    private final ModuleDefinition mModule;

    public ItemDefinition(final ItemId id, final Layout layout, final ModuleDefinition module) {
        mId = id;
        mLayout = layout;
        mModule = module;
    }

    public ItemId getId() {
        return mId;
    }

    public Layout getLayout() {
        return mLayout;
    }

    public ModuleDefinition getModuleDefinition() {
        return mModule;
    }

    public void addChild(final ItemDefinition child) {
        mChildren.add(child);
    }

    /**
     * Appends in the given list's order after any existing children; a null list throws.
     */
    public void addChildren(final List<ItemDefinition> children){
        for (final ItemDefinition child : children) {
            addChild(child);
        }
    }

    public List<ItemDefinition> getChildren(){
        // Returns the live list, so changes made through it alter this item's children directly.
        return mChildren;
    }

    @Override
    public String toString() {
        // Children are printed through their own toString, so the output recurses down the tree
        // and only ends if no item is its own descendant.
        return MoreObjects.toStringHelper(this)
                .add("mId", mId)
                .add("mLayout", mLayout)
                .add("mModule", mModule)
                .add("mChildren", mChildren)
                .toString();
    }

    public static class ItemId extends StringBasedId {
        public ItemId(final String id) {
            super(id);
        }
    }
}

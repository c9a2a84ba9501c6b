/*
 * Holds the id and title of the item this one sits under; both are set once in the constructor and
 * only read back through the getters.
 */
package com.syladex.awe.atc.v5.legacy.model.asset.subitem;

public class ParentInfo {

    private String mParentId;
    private String mParentTitle;

    public ParentInfo(String parentId, String parentTitle) {
        mParentId = parentId;
        mParentTitle = parentTitle;
    }

    public String getParentTitle() {
        return mParentTitle;
    }

    public String getParentId() {
        return mParentId;
    }
}

/*
 * Holds the resolved share targets for one generic intent together with the object to share and
 * its metadata, and notifies a single registered DataSetObserver. Each add call appends to the
 * list and then calls onChanged once if an observer is set, so a bulk add produces one
 * notification.
 */
package com.torlator.awe.view.share;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.DataSetObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The ShareTargetList class represents the list of targets that an intent can be shared to, and
 * is used to construct a share chooser.
 */
public class ShareTargetList {

    private Intent mGenericIntent;
    private ArrayList<ResolveInfo> list;
    /**
     * A single observer slot: registering a new observer replaces the previous one.
     */
    DataSetObserver mDataSetObserver;
    private Object mObject;
    private Object mMeta;

    public ShareTargetList(Intent genericIntent, Object object, Object meta) {
        list = new ArrayList<ResolveInfo>();
        mGenericIntent = genericIntent;
        mObject = object;
        mMeta = meta;
    }

    public int getCount() {
        if(list == null){
            return 0;
        }
        return list.size();
    }

    public Object getObjectToShare() {
        return mObject;
    }

    public Object getObjectToShareMeta() {
        return mMeta;
    }

    public Intent getGenericIntent() {
        return mGenericIntent;
    }

    /**
     * The location must be between 0 and getCount() - 1; ArrayList throws
     * IndexOutOfBoundsException otherwise.
     */
    public ResolveInfo getTarget(int location) {
        return list.get(location);
    }

    public void unregisterObserver(DataSetObserver dataSetObserver) {
        mDataSetObserver = null;
    }

    public void registerObserver(DataSetObserver dataSetObserver) {
        mDataSetObserver = dataSetObserver;
    }

    public void addShareTarget(ResolveInfo info) {
        list.add(info);
        if (null != mDataSetObserver) {
            mDataSetObserver.onChanged();
        }
    }

    public void addShareTargets(List<ResolveInfo> list) {
        // The parameter shadows the field, so the field is reached through this.
        this.list.addAll(list);
        if (null != mDataSetObserver) {
            mDataSetObserver.onChanged();
        }
    }
}

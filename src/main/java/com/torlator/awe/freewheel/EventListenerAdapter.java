package com.torlator.awe.freewheel;

import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IConstants;

/*
    Superclass for FreeWheel EventListenerAdapter implementations.
    Simply holds a reference to the IAdContext, so that subclasses
    have convenient access. Also enforces a contract connected with
    register(IAdContext) and unregister() method pairings.
 */
public abstract class EventListenerAdapter {

    /**
     * Stays null until register() runs; nothing in this class clears it again.
     */
    @Nullable
    private IAdContext mIAdContext;

    /*
        Subclasses must always call super.register(). Adds event listeners
        to the adContext object.
     */
    @CallSuper
    public void register(IAdContext adContext) {
        // A subclass that skips super.register() leaves getAdContext() and getConstants()
        // returning null.
        mIAdContext = adContext;
    }

    /*
        Subclasses must clean up any event listeners they may have registered
        on the adContext object.
     */
    public abstract void unregister();

    @Nullable
    protected IAdContext getAdContext() {
        return mIAdContext;
    }

    @Nullable
    protected IConstants getConstants() {
        // Returns null before register() has run, so callers must check the result.
        if (mIAdContext != null) {
            return mIAdContext.getConstants();
        } else {
            return null;
        }
    }

}

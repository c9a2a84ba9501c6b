package com.syladex.awe.core.mvp;

/**
 * An interface marker for an MVP view.
 * <p>
 * A view may or may not be implemented as an Activity, Fragment or in some other manner.
 */
public interface MvpView {
}

package com.torlator.awe.navigation;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.core.navigation.NavigationAction;
import com.syladex.awe.core.navigation.NavigationAgent;
import com.syladex.awe.core.navigation.NavigationHandler;
import com.syladex.awe.core.navigation.UnhandledActionListener;
import com.google.common.collect.Sets;

import java.util.LinkedHashSet;

/**
 * Default implementation of the {@link com.syladex.awe.core.navigation.NavigationAgent}.
 *
 */
public class DefaultNavigationAgent implements NavigationAgent {

  /**
   * The linked set keeps insertion order and ignores a handler that is already equal to one
   * present. Re-adding does not move it, so earlier handlers keep priority.
   */
  private final LinkedHashSet<NavigationHandler> mNavigationHandlers = Sets.newLinkedHashSet();

  @Nullable
  private UnhandledActionListener mUnhandledActionListener;

  @Override
  public void addHandler(@NonNull final NavigationHandler handler) {
    mNavigationHandlers.add(handler);
  }

  @Override
  public void removeHandler(final NavigationHandler handler) {
    mNavigationHandlers.remove(handler);
  }

  @Override
  public void setUnhandledActionListener(@Nullable UnhandledActionListener unhandledActionListener) {
    mUnhandledActionListener = unhandledActionListener;
  }

  @Nullable
  @Override
  public UnhandledActionListener getUnhandledActionListener() {
    return mUnhandledActionListener;
  }

  /**
   * Cycle through the handlers and execute the navigation action. If unhandled, call to the unhandled action listener
   * (if present).
   *
   * @param action to execute
   */
  @Override
  public void navigate(final NavigationAction action) {
    // Only the first handler whose canHandle accepts the action handles it. Later handlers are
    // never consulted.
    for (NavigationHandler handler : mNavigationHandlers) {
      if (handler.canHandle(action)) {
        handler.handle(action);
        return;
      }
    }

    // if we've gotten here, no one could handle the navigation event
    if (mUnhandledActionListener != null) {
      // With no listener set, an unhandled action is dropped without notice.
      mUnhandledActionListener.onUnhandledActionListener(action);
    }
  }
}

package com.torlator.awe.navigation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Handle weak references to back press listeners.
 */
public class BackPressDelegator {

  private List<WeakReference<OnBackPressedListener>> mListeners = new ArrayList<>();

  /**
   * Execute the back pressed event for the listeners until one of them handles it.
   *
   * @return if any of the listeners handled the event, this will return true
   */
  public boolean onBackPressed() {
    // Listeners are asked in the order they were added. The first to return true stops the walk,
    // and later listeners are not called.
    Iterator<WeakReference<OnBackPressedListener>> iterator = mListeners.iterator();
    while (iterator.hasNext()) {
      OnBackPressedListener listener = iterator.next().get();
      // Entries whose listener was garbage collected are pruned during the walk.
      if (listener == null) {
        iterator.remove();
        continue;
      }

      if (listener.onBackPressed()) {
        return true;
      }
    }

    return false;
  }

  /**
   * Add a listener to the delegator.
   *
   * @param listener to add (must be Weakly Referencable)
   */
  public void addListener(final OnBackPressedListener listener) {
    // Only a weak reference is held, so the caller must keep a strong one. Otherwise the listener
    // is dropped silently. Adding the same listener twice adds two entries.
    mListeners.add(new WeakReference<>(listener));
  }

  /**
   * Remove the listener.
   *
   * @param listener to remove
   */
  public void removeListener(final OnBackPressedListener listener) {
    if (listener == null) {
      return;
    }

    Iterator<WeakReference<OnBackPressedListener>> iterator = mListeners.iterator();
    while (iterator.hasNext()) {
      OnBackPressedListener iListener = iterator.next().get();
      // Every entry equal to the listener is removed, duplicates included.
      if (iListener != null && iListener.equals(listener)) {
        iterator.remove();
      }
    }
  }
}

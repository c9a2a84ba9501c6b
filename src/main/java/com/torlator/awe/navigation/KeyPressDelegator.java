package com.torlator.awe.navigation;

import android.view.KeyEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Forwards key down and key up events to weakly held listeners.
 */
public class KeyPressDelegator {
  private List<WeakReference<OnKeyPressedListener>> mListeners = new ArrayList<>();

  /**
   * Execute the key down event for all the listeners.
   *
   * @return if any of the listeners handled the event, this will return true
   */
  public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
    // Unlike back presses, every live listener gets the event even after one has handled it. The
    // result is true if any of them did.
    boolean result = false;
    Iterator<WeakReference<OnKeyPressedListener>> iterator = mListeners.iterator();
    while (iterator.hasNext()) {
      OnKeyPressedListener listener = iterator.next().get();
      // Entries whose listener was garbage collected are pruned during the walk.
      if (listener == null) {
        iterator.remove();
        continue;
      }

      if (listener.onKeyDown(keyCode, keyEvent)) {
        result = true;
      }
    }

    return result;
  }

  /**
   * Key up follows the same rules as key down: every live listener is called, and any true makes
   * the result true.
   */
  public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
    boolean result = false;
    Iterator<WeakReference<OnKeyPressedListener>> iterator = mListeners.iterator();
    while (iterator.hasNext()) {
      OnKeyPressedListener listener = iterator.next().get();
      if (listener == null) {
        iterator.remove();
        continue;
      }

      if (listener.onKeyUp(keyCode, keyEvent)) {
        result = true;
      }
    }

    return result;
  }

  /**
   * Add a listener to the delegator.
   *
   * @param listener to add (must be Weakly Referencable)
   */
  public void addListener(final OnKeyPressedListener listener) {
    // Only a weak reference is held, so the caller must keep a strong one. Duplicates are added as
    // separate entries and receive the event twice.
    mListeners.add(new WeakReference<>(listener));
  }

  /**
   * Remove the listener.
   *
   * @param listener to remove
   */
  public void removeListener(final OnKeyPressedListener listener) {
    if (listener == null) {
      return;
    }

    Iterator<WeakReference<OnKeyPressedListener>> iterator = mListeners.iterator();
    while (iterator.hasNext()) {
      OnKeyPressedListener iListener = iterator.next().get();
      // Every entry equal to the listener is removed.
      if (iListener != null && iListener.equals(listener)) {
        iterator.remove();
      }
    }
  }
}

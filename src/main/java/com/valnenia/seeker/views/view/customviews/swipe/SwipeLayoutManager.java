/*
 * Keeps the drag state and lock flag of swipe layouts keyed by string id, so a layout bound again
 * under an id gets back its open or closed state and its lock. bindLayout registers the layout and
 * routes its drag-state changes into updateState. In exclusive mode, updateState then closes every
 * other tracked layout. The maps and set are synchronized wrappers. closeOthers and closeLayout
 * also serialize on a private lock object.
 */
package com.valnenia.seeker.views.view.customviews.swipe;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SwipeLayoutManager {


  /**
   * Last reported drag state per id. bindLayout treats 0, 1 and 4 as closed and any other value as
   * open, while countOpen counts only 2 and 3.
   */
  private Map<String, Integer> states = Collections.synchronizedMap(new HashMap<>());

  private final Map<String, SwipeRevealLayout> layouts =
      Collections.synchronizedMap(new HashMap<>());

  private final Set<String> lockedIds = Collections.synchronizedSet(new HashSet<>());

  private volatile boolean exclusive = false;
  private final Object lock = new Object();

  private void closeOthers(String currentId, SwipeRevealLayout currentLayout) {
    synchronized (lock) {
      // Already the only open item
      if (countOpen() <= 1) return;

      // Make sure other items are closed
      final Iterator<Map.Entry<String, Integer>> iterator = states.entrySet().iterator();
      while (iterator.hasNext()) {
        final Map.Entry<String, Integer> next = iterator.next();
        if (!next.getKey().equals(currentId)) {
          // Writes 0 through the entry rather than removing it, so every id stays known and later
          // binds close it without animation.
          next.setValue(0);
        }
      }

      // Close other items on screen
      for (SwipeRevealLayout layout : layouts.values()) {
        // Compared by identity; bindLayout keeps each layout object under only one id, so only the
        // calling layout is skipped.
        if (layout != currentLayout) {
          layout.close(true);
        }
      }
    }
  }

  private int countOpen() {
    int count = 0;
    for (Integer state : states.values()) {
      if (state == 2 || state == 3) {
        count++;
      }
    }

    return count;
  }

  private void updateState(String id, SwipeRevealLayout layout, int state) {
    states.put(id, state);

    // Each state change in exclusive mode, closing ones included, reaches closeOthers, which does
    // nothing while fewer than two items are open.
    if (exclusive) {
      closeOthers(id, layout);
    }
  }

  private void applyLock(boolean lock, String... ids) {
    // A null or empty id list is a no-op.
    if (ids == null || ids.length == 0) {
      return;
    }

    if (lock) {
      List<String> list = Arrays.asList(ids);
      // lockedIds changes even for ids with no bound layout, so bindLayout applies the lock when
      // that id is bound later.
      lockedIds.addAll(list);
    } else {
      List<String> list = Arrays.asList(ids);
      lockedIds.removeAll(list);
    }

    for (String id : ids) {
      SwipeRevealLayout layout = layouts.get(id);
      if (layout != null) {
        layout.setLockDrag(lock);
      }
    }
  }

  public void bindLayout(SwipeRevealLayout layout, String id) {
    if (layout.shouldRequestLayout()) {
      layout.requestLayout();
    }

    // Drops any earlier id mapping for this same layout object before storing it under the new id.
    layouts.values().remove(layout); // avoid duplicates
    layouts.put(id, layout);
    layout.abort();

    layout.setDragStateChangeListener(state -> updateState(id, layout, state));

    // Initialize
    if (!states.containsKey(id)) {
      states.put(id, 0);
      layout.close(false);
    } else {
      int state = this.states.get(id);

      // For example, stored state 4 closes the layout, while state 2 or 3 opens it without
      // animation.
      if (state == 0
          || state == 1
          || state == 4) {
        layout.close(false);
      } else {
        layout.open(false);
      }
    }

    // Apply lock if it should be locked
    layout.setLockDrag(lockedIds.contains(id));
  }

  public void closeLayout(String id) {
    synchronized (lock) {
      // Records 0 even when no layout is bound, so a later bindLayout for this id shows it closed.
      states.put(id, 0);

      if (layouts.containsKey(id)) {
        layouts.get(id).close(true);
      }
    }
  }

  public void lockLayouts(String... ids) {
    applyLock(true, ids);
  }

  public void setExclusive(boolean value) {
    // Affects only later state changes; items already open stay open until one of them changes
    // state.
    exclusive = value;
  }

  public void unlockLayouts(String... ids) {
    applyLock(false, ids);
  }
}

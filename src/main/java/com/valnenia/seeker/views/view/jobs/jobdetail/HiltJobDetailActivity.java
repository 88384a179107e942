/*
 * Wires Hilt into the job detail screen. The constructor registers a context-available listener
 * whose callback runs injectOnce. injectOnce fetches the lazily created component, casts it to
 * JobDetailActivityInjector and injects this instance as a JobDetailActivity. generatedComponent
 * and the default view-model factory both depend on the single ActivityComponentManager held here.
 */
package com.valnenia.seeker.views.view.jobs.jobdetail;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import activitybase.ThemedActivity;

import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt-enabled version of {@link ThemedActivity} that injects JobDetailActivity once a context is
 * available.
 */
public abstract class HiltJobDetailActivity extends ThemedActivity
    implements GeneratedComponentManagerHolder
    {

  /**
   * Volatile so the double-checked locking in componentManager publishes the manager safely across
   * threads.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Guard so that a second context-available callback does not inject again.
   */
  private boolean injected = false;

  HiltJobDetailActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectOnce();
          }
        });
  }

  
  @Override
  public final Object generatedComponent()
  {
    return componentManager().generatedComponent();
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory with Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }


  /**
   * Subclasses may return another manager; componentManager invokes this at most once per
   * instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
  
  protected void injectOnce() {
    if (!injected) {
      // Set before injection runs, so a re-entrant call skips the second injection.
      injected = true;
      ((JobDetailActivityInjector) generatedComponent())
          .inject(UnsafeCasts.<JobDetailActivity>unsafeCast(this));
    }
  }
}

/*
 * Sets up Hilt injection for the home activity. The constructor registers a context-available
 * listener, and that listener calls injectOnce. injectOnce takes the component from the lazily
 * built ActivityComponentManager, casts it to HomeActivityInjector and injects this instance as a
 * HomeActivity. generatedComponent also goes through that manager, and the view-model factory
 * wraps the default one with Hilt's activity factory.
 */
package com.valnenia.seeker.views.view.home;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import activitybase.ThemedActivity;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
public abstract class HiltHomeActivity extends ThemedActivity
    implements GeneratedComponentManagerHolder
    {

  /**
   * Volatile so the double-checked creation in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Guard so that repeated context-available callbacks inject only once.
   */
  private boolean injected = false;

  HiltHomeActivity() {
    // Registered in the constructor so injection runs as soon as the activity gets its context,
    // before subclass code can use injected fields.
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
   * Overridable hook; componentManager calls it at most once per instance, under componentLock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
  protected void injectOnce() {
    if (!injected) {
      // Set before injecting, so a re-entrant call during injection does not inject twice.
      injected = true;
      ((HomeActivityInjector) generatedComponent())
          .inject(UnsafeCasts.<HomeActivity>unsafeCast(this));
    }

  }
}

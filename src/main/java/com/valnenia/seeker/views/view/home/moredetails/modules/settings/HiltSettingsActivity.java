/*
 * Sets up Hilt injection for the settings screen. A context-available listener registered in the
 * constructor calls injectOnce. injectOnce casts the lazily built component to
 * SettingsActivityInjector and injects this instance as a SettingsActivity. Component lookup and
 * the view-model factory both go through the same ActivityComponentManager.
 */
package com.valnenia.seeker.views.view.home.moredetails.modules.settings;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import activitybase.ThemedActivity;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
public abstract class HiltSettingsActivity extends ThemedActivity
    implements GeneratedComponentManagerHolder
    {

  /**
   * Volatile for the double-checked creation in componentManager, so other threads never see a
   * partly built manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Guard against a second injection when the context callback fires again.
   */
  private boolean injected = false;

  HiltSettingsActivity() {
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
    // Hilt's activity factory wraps the superclass default factory, so injected view models and
    // plain ones both resolve.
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
   * Overridable hook, called at most once per instance, under componentLock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
  protected void injectOnce() {
    if (!injected) {
      // Flag set before the cast, so a failed cast is not retried.
      injected = true;
      ((SettingsActivityInjector) generatedComponent())
          .inject(UnsafeCasts.<SettingsActivity>unsafeCast(this));
    }

  }
}

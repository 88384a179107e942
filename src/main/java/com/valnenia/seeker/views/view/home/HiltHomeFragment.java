/*
 * Sets up Hilt for a fragment. Both onAttach overloads build a context wrapper from the host
 * context and then inject once through HomeFragmentInjector. getContext and the layout inflater
 * hand out wrapped contexts tied to this fragment. The component manager is built lazily, with
 * double-checked locking on componentLock.
 */
package com.valnenia.seeker.views.view.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import activitybase.BaseFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
/**
 * Hilt-enabled version of {@link BaseFragment} that injects UpSkillFragment once it is attached.
 */
public abstract class HiltHomeFragment extends BaseFragment
    implements GeneratedComponentManagerHolder
    {

  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;
  /**
   * Read once, when the wrapper is created. When true, getContext keeps returning the stored
   * wrapper even after super.getContext() becomes null.
   */
  private boolean disableGetContextFix;
  /**
   * Created on first attach or first getContext call and never cleared here, so it outlives
   * detach.
   */
  private ContextWrapper contextWrapper;

  private void ensureContextWrapper() {
    // Both fields are set together, and only while no wrapper exists, so later attaches reuse the
    // first wrapper.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  
  @Override
  public final Object generatedComponent()
  {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }


  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
  
  protected void injectOnce() {
    if (!injected) {
      // Flag set first so that a repeated attach never injects twice.
      injected = true;
      ((HomeFragmentInjector) generatedComponent())
          .inject(UnsafeCasts.<UpSkillFragment>unsafeCast(this));
    }
  }


  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Checked only once a wrapper exists. A second attach must resolve to the same activity;
    // otherwise checkState throws IllegalStateException.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    // The wrapper is prepared before injection, so getContext during or after injection returns
    // it.
    ensureContextWrapper();
    injectOnce();
  }

  
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }
  @Override
  public Context getContext() {
    // Detached with the fix on: super.getContext() is null, so null is returned instead of the
    // stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a fresh wrapper, so views inflated by this fragment see a context
    // bound to the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

/*
 * Base class for ChatActivity that ties it to Hilt. An activity component manager is created
 * lazily, at most once, and is shared by injection, the component getter and the saved-state
 * holder calls. Injection runs once, when the activity is first given a context. onCreate sets up
 * the saved-state holders and onDestroy clears them, so the two mark their lifetime. The default
 * ViewModel factory goes through Hilt's activity factory.
 */
package com.mivavan.chat.app.ui.chat;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.mivavan.chat.app.ui.common.BaseAppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ChatActivity extends BaseAppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager assigned while holding componentManagerLock can be seen by threads
   * that read it without taking the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injection call, so inject does its work at most once per activity even if it is
   * called again.
   */
  private boolean injected = false;

  public Hilt_ChatActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so that injection is tied to the moment a context becomes
    // available, not to a lifecycle override.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolders() {
    componentManager().initSavedStateHandleHolders();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second check while holding the lock. Two threads can both pass the first null check, and
        // only the first to get the lock creates the manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ActivityComponentManager instance.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so Hilt's activity factory can fall back to it for view models
    // it does not handle.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Casts the component to ChatActivity_GeneratedInjector and this to ChatActivity. Any other
    // subclass would fail here with ClassCastException.
    if (!injected) {
      injected = true;
      ((ChatActivity_GeneratedInjector) generatedComponent()).injectChatActivity((ChatActivity) this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the holders are set up once the superclass chain has finished
    // creating the activity.
    initSavedStateHandleHolders();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clears the holders only after super.onDestroy returns, matching the setup done in onCreate.
    componentManager().clearSavedStateHandleHolders();
  }
}

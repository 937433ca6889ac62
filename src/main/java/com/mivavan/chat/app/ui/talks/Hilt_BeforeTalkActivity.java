/*
 * Base for BeforeTalkActivity that hooks it into Hilt: it builds one ActivityComponentManager on
 * first use, injects the activity through that manager once its context is available, and ties the
 * manager's saved-state handle holders to onCreate and onDestroy. View models requested with the
 * default factory go through Hilt, so keyed ones such as BeforeTalkViewModel receive their
 * dependencies.
 */
package com.mivavan.chat.app.ui.talks;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.mivavan.chat.app.ui.common.BaseAppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_BeforeTalkActivity extends BaseAppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a thread that skips the lock in componentManager still sees a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set by the first inject so any later call returns at once.
   */
  private boolean injected = false;

  public Hilt_BeforeTalkActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so injection runs as soon as the context exists during
    // creation, before subclass code reads injected fields.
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
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked: the unlocked null test keeps the common path cheap, and the second test under
   * the lock stops two threads from each building a manager.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Public and non-final, so a subclass can supply its own manager; it is called at most once per
   * activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory with Hilt's factory, which keeps the default as its fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((BeforeTalkActivity_GeneratedInjector) generatedComponent()).injectBeforeTalkActivity((BeforeTalkActivity) this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, once the activity's saved state is restored.
    initSavedStateHandleHolders();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clears the holders after the superclass finishes its own teardown.
    componentManager().clearSavedStateHandleHolders();
  }
}

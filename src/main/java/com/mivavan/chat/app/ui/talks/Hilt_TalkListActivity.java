/*
 * Base for TalkListActivity that hooks it into Hilt: one ActivityComponentManager is built on
 * first use, the activity is injected through it when its context becomes available, and the
 * manager's saved-state handle holders follow onCreate and onDestroy. The default view model
 * factory is swapped for Hilt's, so keyed view models such as TalkListViewModel get their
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

public abstract class Hilt_TalkListActivity extends BaseAppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a reader outside the lock never sees a partly built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flips on the first inject so repeated calls do nothing.
   */
  private boolean injected = false;

  public Hilt_TalkListActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Added in the constructor so injection happens as soon as the context is available during
    // creation, ahead of subclass code that reads injected fields.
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
   * Double-checked locking: the outer null test skips the lock once the manager exists, and the
   * inner test keeps two threads from both building one.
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
   * Public and non-final, so a subclass may supply another manager; called at most once per
   * activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles keyed view models and falls back to the default one.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((TalkListActivity_GeneratedInjector) generatedComponent()).injectTalkListActivity((TalkListActivity) this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called after super.onCreate so the restored saved state is available.
    initSavedStateHandleHolders();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clears the holders only after the superclass teardown has run.
    componentManager().clearSavedStateHandleHolders();
  }
}

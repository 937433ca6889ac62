/*
 * Base activity that connects BlockedListActivity to its Hilt activity component. The constructor
 * registers a context-available listener that runs inject() once, and inject() fetches the
 * component through a lazily created component manager. onCreate sets up the saved-state holders
 * and onDestroy clears them. The default view-model factory is wrapped so that Hilt-registered
 * view models can be built.
 */
package com.mivavan.chat.app.ui.blocked;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.mivavan.chat.app.ui.common.BaseAppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * This is generated code. Please do not modify.
 */
public abstract class Hilt_BlockedListActivity extends BaseAppCompatActivity implements GeneratedComponentManagerHolder {

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_BlockedListActivity() {
    _initHiltInternal();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field makes the unlocked first check see a fully built
    // manager, and the second check under the lock keeps two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    initSavedStateHandleHolders();
  }

  private void _initHiltInternal() {
    // Injection is deferred until a context is available, because the component manager needs the
    // attached activity.
    addOnContextAvailableListener(new OnContextAvailableListener() {
    @Override
    public void onContextAvailable(Context context) {
      inject();
    } });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    componentManager().clearSavedStateHandleHolders();
  }

  private void initSavedStateHandleHolders() {
    componentManager().initSavedStateHandleHolders();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a repeated context event or an explicit call
      // does not inject a second time.
      injected = true;
      ((BlockedListActivity_GeneratedInjector) generatedComponent()).injectBlockedListActivity((BlockedListActivity) this);
    }
  }
}

/*
 * Base activity that connects SplashScreenActivity to its Hilt component. Construction registers a
 * listener that injects the activity once its context is available. The component manager is
 * created lazily and only once, and it also backs the saved-state holders, which are set up in
 * onCreate and cleared in onDestroy. View models are created through a factory that puts the
 * component in front of the default one.
 */
package com.mivavan.chat.app.ui.splash;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.mivavan.chat.app.ui.common.BaseAppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_SplashScreenActivity extends BaseAppCompatActivity implements GeneratedComponentManagerHolder {

  /**
   * Volatile so the double-checked creation below publishes a fully built manager to other
   * threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a second call to inject returns at once and the activity is injected
   * at most once.
   */
  private boolean injected = false;

  /**
   * Creates a new instance of the {@link Hilt_SplashScreenActivity} class.
   */
  public Hilt_SplashScreenActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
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
    // The first check avoids locking after creation. The second check, under the lock, makes sure
    // only one manager is ever assigned.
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass's default factory so that view models bound through Hilt are created
      // from this activity's component.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      SplashScreenActivity_GeneratedInjector injector = ((SplashScreenActivity_GeneratedInjector)(this.generatedComponent()));
      injector.injectSplashScreenActivity(((SplashScreenActivity) (this)));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolders();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Runs after the superclass's onDestroy and releases the holders set up in onCreate.
    componentManager().clearSavedStateHandleHolders();
  }
}

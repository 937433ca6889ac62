/*
 * Registers ReportProfileViewModel under its class key in two maps: BindsModule binds the view
 * model into the ViewModel map, while KeyModule contributes the constant true to a boolean map
 * under the same key.
 */
package com.mivavan.chat.app.ui.report;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReportProfileViewModel_HiltModules {
  private ReportProfileViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReportProfileViewModel.class)
    public abstract ViewModel binds(ReportProfileViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReportProfileViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

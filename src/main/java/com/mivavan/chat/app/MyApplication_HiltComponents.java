/*
 * Declares the app's Dagger component tree as annotated types. SingletonC is the root, with
 * ServiceC and ActivityRetainedC below it. ActivityC and ViewModelC sit below the retained
 * component, FragmentC and ViewC below ActivityC, and ViewWithFragmentC below FragmentC. A parent
 * reaches each child through a builder module that names the subcomponent and binds the child's
 * Builder to the matching Hilt builder interface. The injector interfaces a component implements
 * decide which app classes it fills in: the application at the root, the messaging service in
 * ServiceC and the activities in ActivityC.
 */
package com.mivavan.chat.app;

import com.mivavan.chat.app.ui.banned.AppBannedActivity_GeneratedInjector;
import com.mivavan.chat.app.ui.banned.AppBannedViewModel_HiltModules;
import com.mivavan.chat.app.ui.blocked.BlockedListActivity_GeneratedInjector;
import com.mivavan.chat.app.ui.blocked.BlockedListViewModel_HiltModules;
import com.mivavan.chat.app.ui.chat.ChatActivity_GeneratedInjector;
import com.mivavan.chat.app.ui.chat.ChatViewModel_HiltModules;
import com.mivavan.chat.app.ui.media.FileShareActivity_GeneratedInjector;
import com.mivavan.chat.app.ui.media.FileShareViewModel_HiltModules;
import com.mivavan.chat.app.ui.media.SendGifActivity_GeneratedInjector;
import com.mivavan.chat.app.ui.media.SendImageActivity_GeneratedInjector;
import com.mivavan.chat.app.ui.media.SingleTouchImageViewActivity_GeneratedInjector;
import com.mivavan.chat.app.ui.profile.EditProfileActivity_GeneratedInjector;
import com.mivavan.chat.app.ui.profile.EditProfileViewModel_HiltModules;
import com.mivavan.chat.app.ui.purchase.RemoveAdsActivity_GeneratedInjector;
import com.mivavan.chat.app.ui.purchase.RemoveAdsViewModel_HiltModules;
import com.mivavan.chat.app.ui.register.RegisterActivity_GeneratedInjector;
import com.mivavan.chat.app.ui.register.RegisterViewModel_HiltModules;
import com.mivavan.chat.app.ui.report.ReportProfileActivity_GeneratedInjector;
import com.mivavan.chat.app.ui.report.ReportProfileViewModel_HiltModules;
import com.mivavan.chat.app.ui.settings.CustomSettingsActivity_GeneratedInjector;
import com.mivavan.chat.app.ui.settings.CustomSettingsViewModel_HiltModules;
import com.mivavan.chat.app.ui.splash.SplashScreenActivity_GeneratedInjector;
import com.mivavan.chat.app.ui.splash.SplashScreenViewModel_HiltModules;
import com.mivavan.chat.app.ui.talks.BeforeTalkActivity_GeneratedInjector;
import com.mivavan.chat.app.ui.talks.BeforeTalkViewModel_HiltModules;
import com.mivavan.chat.app.ui.talks.TalkListActivity_GeneratedInjector;
import com.mivavan.chat.app.ui.talks.TalkListViewModel_HiltModules;
import com.mivavan.chat.app.di.AppModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * This is generated code. Please do not modify.
 *
 * The component hierarchy that DaggerMyApplication_HiltComponents_SingletonC implements: one
 * singleton root, then the retained-activity, activity, fragment, view, view-model and service
 * components below it, each with the builder its parent hands out.
 */
public final class MyApplication_HiltComponents {
  /**
   * Private, so the class is never instantiated; it only groups the nested types.
   */
  private MyApplication_HiltComponents() {
  }

  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, so retained-activity components are created from the root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so activity components hang below the retained component, not
   * straight below the root.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC. View-model components are therefore siblings of activity
   * components: a view model sees retained-scope and root bindings but none of ActivityC's.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, for views that are not inside a fragment.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so a fragment component can see its activity's bindings.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so a view inside a fragment gets a component below that fragment's.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      MyApplication_GeneratedInjector {
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements MyFirebaseMessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Extends ServiceComponentBuilder, so code typed against that Hilt interface can build a
     * ServiceC without naming it.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Parent of both the activity and view-model branches. Its lifecycle and SavedStateHandle
   * modules are installed here, so bindings from both modules are visible to both branches.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder through ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Holds the KeyModule of each of the twelve view models; their BindsModule entries sit in
   * ViewModelC, and every view model appears in both lists. Fifteen activity injectors are
   * implemented; SingleTouchImageView, SendImage and SendGif have no view-model modules here. The
   * entry points let the default view-model factories and the fragment and view component managers
   * reach this component.
   */
  @Subcomponent(
      modules = {
          AppBannedViewModel_HiltModules.KeyModule.class,
          BeforeTalkViewModel_HiltModules.KeyModule.class,
          BlockedListViewModel_HiltModules.KeyModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          CustomSettingsViewModel_HiltModules.KeyModule.class,
          EditProfileViewModel_HiltModules.KeyModule.class,
          FileShareViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          RemoveAdsViewModel_HiltModules.KeyModule.class,
          ReportProfileViewModel_HiltModules.KeyModule.class,
          SplashScreenViewModel_HiltModules.KeyModule.class,
          TalkListViewModel_HiltModules.KeyModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements TalkListActivity_GeneratedInjector,
      ChatActivity_GeneratedInjector,
      SplashScreenActivity_GeneratedInjector,
      RemoveAdsActivity_GeneratedInjector,
      RegisterActivity_GeneratedInjector,
      ReportProfileActivity_GeneratedInjector,
      EditProfileActivity_GeneratedInjector,
      CustomSettingsActivity_GeneratedInjector,
      BlockedListActivity_GeneratedInjector,
      BeforeTalkActivity_GeneratedInjector,
      AppBannedActivity_GeneratedInjector,
      SingleTouchImageViewActivity_GeneratedInjector,
      FileShareActivity_GeneratedInjector,
      SendImageActivity_GeneratedInjector,
      SendGifActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AppBannedViewModel_HiltModules.BindsModule.class,
          BeforeTalkViewModel_HiltModules.BindsModule.class,
          BlockedListViewModel_HiltModules.BindsModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          CustomSettingsViewModel_HiltModules.BindsModule.class,
          EditProfileViewModel_HiltModules.BindsModule.class,
          FileShareViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          RemoveAdsViewModel_HiltModules.BindsModule.class,
          ReportProfileViewModel_HiltModules.BindsModule.class,
          SplashScreenViewModel_HiltModules.BindsModule.class,
          TalkListViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Below ActivityC, so fragment bindings can use activity bindings. It implements no fragment
   * injector interface. Its single module gives views inside fragments their own component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}

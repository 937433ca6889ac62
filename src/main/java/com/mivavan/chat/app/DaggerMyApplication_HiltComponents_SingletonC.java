/*
 * Builds the application's dependency graph and hands the finished objects to activities,
 * ViewModels, fragments, views, the messaging service and the application itself. Work starts at
 * builder(), which needs an ApplicationContextModule before build() creates the single
 * SingletonCImpl; that class sets up every data-layer and use-case provider once, in a fixed
 * order. Child components are then made through builder classes that carry references to all of
 * their parent components, so any child reaches the same singleton providers. Activity components
 * publish the class names of twelve ViewModels, and ViewModel components map those same names to
 * providers that build each ViewModel from a per-screen dependency object. Shared state lives in
 * the singleton's DoubleCheck providers, each of which hands every consumer one cached instance.
 */
package com.mivavan.chat.app;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mivavan.chat.app.analytics.FirebaseAnalyticsTracker;
import com.mivavan.chat.app.analytics.FirebaseAnalyticsTracker_Factory;
import com.mivavan.chat.app.data.dao.AlertDao;
import com.mivavan.chat.app.data.dao.AlertDao_Factory;
import com.mivavan.chat.app.data.dao.BaseDao;
import com.mivavan.chat.app.data.dao.BaseDao_Factory;
import com.mivavan.chat.app.data.dao.BlockedDao;
import com.mivavan.chat.app.data.dao.BlockedDao_Factory;
import com.mivavan.chat.app.data.dao.ConfigDao;
import com.mivavan.chat.app.data.dao.ConfigDao_Factory;
import com.mivavan.chat.app.data.dao.MessageDao;
import com.mivavan.chat.app.data.dao.MessageDao_Factory;
import com.mivavan.chat.app.data.dao.SyncDao;
import com.mivavan.chat.app.data.dao.SyncDao_Factory;
import com.mivavan.chat.app.data.dao.TalkDao;
import com.mivavan.chat.app.data.dao.TalkDao_Factory;
import com.mivavan.chat.app.data.memory.AlertMemoryCache;
import com.mivavan.chat.app.data.memory.AlertMemoryCache_Factory;
import com.mivavan.chat.app.data.memory.BlockedMemoryCache;
import com.mivavan.chat.app.data.memory.BlockedMemoryCache_Factory;
import com.mivavan.chat.app.data.memory.ConfigMemoryCache;
import com.mivavan.chat.app.data.memory.ConfigMemoryCache_Factory;
import com.mivavan.chat.app.data.memory.MessageMemoryCache;
import com.mivavan.chat.app.data.memory.MessageMemoryCache_Factory;
import com.mivavan.chat.app.data.memory.ReportMemoryCache;
import com.mivavan.chat.app.data.memory.ReportMemoryCache_Factory;
import com.mivavan.chat.app.data.memory.SyncMemoryCache;
import com.mivavan.chat.app.data.memory.SyncMemoryCache_Factory;
import com.mivavan.chat.app.data.memory.TalkMemoryCache;
import com.mivavan.chat.app.data.memory.TalkMemoryCache_Factory;
import com.mivavan.chat.app.data.repository.AlertRepository;
import com.mivavan.chat.app.data.repository.AlertRepository_Factory;
import com.mivavan.chat.app.data.repository.BillingRepositoryImpl;
import com.mivavan.chat.app.data.repository.BillingRepositoryImpl_Factory;
import com.mivavan.chat.app.data.repository.BlockedRepository;
import com.mivavan.chat.app.data.repository.BlockedRepository_Factory;
import com.mivavan.chat.app.data.repository.ConfigRepository;
import com.mivavan.chat.app.data.repository.ConfigRepository_Factory;
import com.mivavan.chat.app.data.repository.MediaTransferRepository;
import com.mivavan.chat.app.data.repository.MediaTransferRepository_Factory;
import com.mivavan.chat.app.data.repository.MessageRepository;
import com.mivavan.chat.app.data.repository.MessageRepository_Factory;
import com.mivavan.chat.app.data.repository.OkHttpUserRemoteAccountDataSource_Factory;
import com.mivavan.chat.app.data.repository.ReportRepository;
import com.mivavan.chat.app.data.repository.ReportRepository_Factory;
import com.mivavan.chat.app.data.repository.SocketRepositoryImpl;
import com.mivavan.chat.app.data.repository.SocketRepositoryImpl_Factory;
import com.mivavan.chat.app.data.repository.SyncRepository;
import com.mivavan.chat.app.data.repository.SyncRepository_Factory;
import com.mivavan.chat.app.data.repository.TalkRepository;
import com.mivavan.chat.app.data.repository.TalkRepository_Factory;
import com.mivavan.chat.app.data.repository.UserRemoteAccountDataSource;
import com.mivavan.chat.app.data.repository.UserRepository;
import com.mivavan.chat.app.data.repository.UserRepository_Factory;
import com.mivavan.chat.app.data.usecase.AdsUseCase;
import com.mivavan.chat.app.data.usecase.AdsUseCase_Factory;
import com.mivavan.chat.app.data.usecase.AlertUseCase;
import com.mivavan.chat.app.data.usecase.AlertUseCase_Factory;
import com.mivavan.chat.app.data.usecase.BillingUseCase;
import com.mivavan.chat.app.data.usecase.BillingUseCase_Factory;
import com.mivavan.chat.app.data.usecase.BlockProfileUseCase;
import com.mivavan.chat.app.data.usecase.BlockProfileUseCase_Factory;
import com.mivavan.chat.app.data.usecase.ConfigUseCase;
import com.mivavan.chat.app.data.usecase.ConfigUseCase_Factory;
import com.mivavan.chat.app.data.usecase.FirebaseUseCase;
import com.mivavan.chat.app.data.usecase.FirebaseUseCase_Factory;
import com.mivavan.chat.app.data.usecase.MessageUseCase;
import com.mivavan.chat.app.data.usecase.MessageUseCase_Factory;
import com.mivavan.chat.app.data.usecase.PresenceUseCase;
import com.mivavan.chat.app.data.usecase.PresenceUseCase_Factory;
import com.mivavan.chat.app.data.usecase.ReportProfileUseCase;
import com.mivavan.chat.app.data.usecase.ReportProfileUseCase_Factory;
import com.mivavan.chat.app.data.usecase.SocketSessionUseCase;
import com.mivavan.chat.app.data.usecase.SocketSessionUseCase_Factory;
import com.mivavan.chat.app.data.usecase.TalkUseCase;
import com.mivavan.chat.app.data.usecase.TalkUseCase_Factory;
import com.mivavan.chat.app.data.usecase.TypingUseCase;
import com.mivavan.chat.app.data.usecase.TypingUseCase_Factory;
import com.mivavan.chat.app.data.usecase.UserUseCase;
import com.mivavan.chat.app.data.usecase.UserUseCase_Factory;
import com.mivavan.chat.app.di.AppModule_Companion_ProvideAppDispatchersFactory;
import com.mivavan.chat.app.di.AppModule_Companion_ProvideFirebaseAnalyticsFactory;
import com.mivavan.chat.app.ui.banned.AppBannedActivity;
import com.mivavan.chat.app.ui.banned.AppBannedViewModel;
import com.mivavan.chat.app.ui.banned.AppBannedViewModel_Factory;
import com.mivavan.chat.app.ui.banned.AppBannedViewModel_HiltModules;
import com.mivavan.chat.app.ui.banned.AppBannedViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivavan.chat.app.ui.banned.AppBannedViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivavan.chat.app.ui.banned.RealAppBannedDependencies;
import com.mivavan.chat.app.ui.banned.RealAppBannedDependencies_Factory;
import com.mivavan.chat.app.ui.blocked.BlockedListActivity;
import com.mivavan.chat.app.ui.blocked.BlockedListViewModel;
import com.mivavan.chat.app.ui.blocked.BlockedListViewModel_Factory;
import com.mivavan.chat.app.ui.blocked.BlockedListViewModel_HiltModules;
import com.mivavan.chat.app.ui.blocked.BlockedListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivavan.chat.app.ui.blocked.BlockedListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivavan.chat.app.ui.blocked.RealBlockedListDependencies;
import com.mivavan.chat.app.ui.blocked.RealBlockedListDependencies_Factory;
import com.mivavan.chat.app.ui.chat.ChatActivity;
import com.mivavan.chat.app.ui.chat.ChatViewModel;
import com.mivavan.chat.app.ui.chat.ChatViewModel_Factory;
import com.mivavan.chat.app.ui.chat.ChatViewModel_HiltModules;
import com.mivavan.chat.app.ui.chat.ChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivavan.chat.app.ui.chat.ChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivavan.chat.app.ui.chat.RealChatDependencies;
import com.mivavan.chat.app.ui.chat.RealChatDependencies_Factory;
import com.mivavan.chat.app.ui.media.FileShareActivity;
import com.mivavan.chat.app.ui.media.FileShareInitializer_Factory;
import com.mivavan.chat.app.ui.media.FileShareViewModel;
import com.mivavan.chat.app.ui.media.FileShareViewModel_Factory;
import com.mivavan.chat.app.ui.media.FileShareViewModel_HiltModules;
import com.mivavan.chat.app.ui.media.FileShareViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivavan.chat.app.ui.media.FileShareViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivavan.chat.app.ui.media.RealFileShareDependencies;
import com.mivavan.chat.app.ui.media.RealFileShareDependencies_Factory;
import com.mivavan.chat.app.ui.media.SendGifActivity;
import com.mivavan.chat.app.ui.media.SendImageActivity;
import com.mivavan.chat.app.ui.media.SingleTouchImageViewActivity;
import com.mivavan.chat.app.ui.profile.EditProfileActivity;
import com.mivavan.chat.app.ui.profile.EditProfileViewModel;
import com.mivavan.chat.app.ui.profile.EditProfileViewModel_Factory;
import com.mivavan.chat.app.ui.profile.EditProfileViewModel_HiltModules;
import com.mivavan.chat.app.ui.profile.EditProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivavan.chat.app.ui.profile.EditProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivavan.chat.app.ui.profile.RealEditProfileDependencies;
import com.mivavan.chat.app.ui.profile.RealEditProfileDependencies_Factory;
import com.mivavan.chat.app.ui.purchase.RealRemoveAdsDependencies;
import com.mivavan.chat.app.ui.purchase.RealRemoveAdsDependencies_Factory;
import com.mivavan.chat.app.ui.purchase.RemoveAdsActivity;
import com.mivavan.chat.app.ui.purchase.RemoveAdsViewModel;
import com.mivavan.chat.app.ui.purchase.RemoveAdsViewModel_Factory;
import com.mivavan.chat.app.ui.purchase.RemoveAdsViewModel_HiltModules;
import com.mivavan.chat.app.ui.purchase.RemoveAdsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivavan.chat.app.ui.purchase.RemoveAdsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivavan.chat.app.ui.register.RealRegisterDependencies;
import com.mivavan.chat.app.ui.register.RealRegisterDependencies_Factory;
import com.mivavan.chat.app.ui.register.RegisterActivity;
import com.mivavan.chat.app.ui.register.RegisterViewModel;
import com.mivavan.chat.app.ui.register.RegisterViewModel_Factory;
import com.mivavan.chat.app.ui.register.RegisterViewModel_HiltModules;
import com.mivavan.chat.app.ui.register.RegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivavan.chat.app.ui.register.RegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivavan.chat.app.ui.report.RealReportProfileDependencies;
import com.mivavan.chat.app.ui.report.RealReportProfileDependencies_Factory;
import com.mivavan.chat.app.ui.report.ReportProfileActivity;
import com.mivavan.chat.app.ui.report.ReportProfileViewModel;
import com.mivavan.chat.app.ui.report.ReportProfileViewModel_Factory;
import com.mivavan.chat.app.ui.report.ReportProfileViewModel_HiltModules;
import com.mivavan.chat.app.ui.report.ReportProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivavan.chat.app.ui.report.ReportProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivavan.chat.app.ui.settings.CustomSettingsActivity;
import com.mivavan.chat.app.ui.settings.CustomSettingsViewModel;
import com.mivavan.chat.app.ui.settings.CustomSettingsViewModel_Factory;
import com.mivavan.chat.app.ui.settings.CustomSettingsViewModel_HiltModules;
import com.mivavan.chat.app.ui.settings.CustomSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivavan.chat.app.ui.settings.CustomSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivavan.chat.app.ui.settings.RealCustomSettingsDependencies;
import com.mivavan.chat.app.ui.settings.RealCustomSettingsDependencies_Factory;
import com.mivavan.chat.app.ui.splash.RealSplashScreenDependencies;
import com.mivavan.chat.app.ui.splash.RealSplashScreenDependencies_Factory;
import com.mivavan.chat.app.ui.splash.SplashScreenActivity;
import com.mivavan.chat.app.ui.splash.SplashScreenViewModel;
import com.mivavan.chat.app.ui.splash.SplashScreenViewModel_Factory;
import com.mivavan.chat.app.ui.splash.SplashScreenViewModel_HiltModules;
import com.mivavan.chat.app.ui.splash.SplashScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivavan.chat.app.ui.splash.SplashScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivavan.chat.app.ui.talks.BeforeTalkActivity;
import com.mivavan.chat.app.ui.talks.BeforeTalkViewModel;
import com.mivavan.chat.app.ui.talks.BeforeTalkViewModel_Factory;
import com.mivavan.chat.app.ui.talks.BeforeTalkViewModel_HiltModules;
import com.mivavan.chat.app.ui.talks.BeforeTalkViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivavan.chat.app.ui.talks.BeforeTalkViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivavan.chat.app.ui.talks.RealBeforeTalkDependencies;
import com.mivavan.chat.app.ui.talks.RealBeforeTalkDependencies_Factory;
import com.mivavan.chat.app.ui.talks.RealTalkListDependencies;
import com.mivavan.chat.app.ui.talks.RealTalkListDependencies_Factory;
import com.mivavan.chat.app.ui.talks.TalkListActivity;
import com.mivavan.chat.app.ui.talks.TalkListViewModel;
import com.mivavan.chat.app.ui.talks.TalkListViewModel_Factory;
import com.mivavan.chat.app.ui.talks.TalkListViewModel_HiltModules;
import com.mivavan.chat.app.ui.talks.TalkListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mivavan.chat.app.ui.talks.TalkListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mivavan.chat.app.util.UploadUtils;
import com.mivavan.chat.app.util.UploadUtils_Factory;
import com.mivavan.chat.app.util.dispatcher.AppDispatchers;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

/**
 * Top-level holder for the graph: it has no fields of its own, and every object it wires lives
 * inside SingletonCImpl or one of the nested component classes below.
 */
public final class DaggerMyApplication_HiltComponents_SingletonC {
     /**
      * The private constructor keeps this holder from being instantiated, so the static builder()
      * is the only way into the graph.
      */
     private DaggerMyApplication_HiltComponents_SingletonC() {

    }
    
     /**
      * Returns a new Builder on every call and caches nothing. Two builders that each reach
      * build() therefore produce two separate singleton graphs, each with its own repository and
      * use-case instances, not one shared set.
      */
     public static Builder builder() {
          return new Builder();
          
    }
    
     public static final class Builder {
         /**
          * Stays null until applicationContextModule(...) is called. build() checks it, so a
          * builder left unconfigured fails before any provider is created.
          */
         private ApplicationContextModule applicationContextModule;
         
          private Builder() {

        }
        
          /**
           * checkNotNull throws NullPointerException on a null module, so null can never be stored
           * here. Returning this allows chained calls, and calling the method twice simply keeps
           * the last module passed in.
           */
          public Builder applicationContextModule(final ApplicationContextModule applicationContextModule) {
              this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
              return this;
        }
        
          /**
           * checkBuilderRequirement throws IllegalStateException when no module was supplied.
           * Otherwise the new SingletonCImpl creates all of its providers at once, but no
           * repository or use case is built until something calls get() on a provider.
           */
          public MyApplication_HiltComponents.SingletonC build() {
  Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
  return new SingletonCImpl(applicationContextModule);
}
    }
    
     /**
      * Made only by SingletonCImpl.retainedComponentBuilder(). It keeps the singleton so the
      * retained component it builds reads the same singleton providers as every other component.
      */
     public static final class ActivityRetainedCBuilder implements MyApplication_HiltComponents.ActivityRetainedC.Builder {
         private final SingletonCImpl singletonCImpl;
         
         private SavedStateHandleHolder savedStateHandleHolder;
         
          private ActivityRetainedCBuilder(final SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

        /**
         * Rejects null with NullPointerException. Until this method is called, build() refuses to
         * create the retained component.
         */
        @Override
          public ActivityRetainedCBuilder savedStateHandleHolder(
            final SavedStateHandleHolder savedStateHandleHolder) {
              this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
              return this;
        }

        @Override
          public MyApplication_HiltComponents.ActivityRetainedC build() {
  // Throws IllegalStateException if savedStateHandleHolder was never set. Otherwise it returns a
  // new ActivityRetainedCImpl, so each build() yields a distinct retained component with its own
  // lifecycle provider.
  Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
  return new ActivityRetainedCImpl(singletonCImpl,savedStateHandleHolder);
}
    }
    
     /**
      * Created by ActivityRetainedCImpl.activityComponentBuilder(). It carries both ancestors, so
      * every activity component built under one retained component shares that component's
      * lifecycle and its ViewModel parentage.
      */
     public static final class ActivityCBuilder implements MyApplication_HiltComponents.ActivityC.Builder {
         private final SingletonCImpl singletonCImpl;
         
         private final ActivityRetainedCImpl activityRetainedCImpl;
         
         private Activity activity;
         
          private ActivityCBuilder(final SingletonCImpl singletonCImpl,
            final ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

        /**
         * The activity is required and checked for null here. The component built from it stores
         * only its two ancestors, not the activity.
         */
        @Override
          public ActivityCBuilder activity(final Activity activity) {
              this.activity = Preconditions.checkNotNull(activity);
              return this;
        }

        @Override
          public MyApplication_HiltComponents.ActivityC build() {
  // build() fails with IllegalStateException when activity() was skipped. Each call creates a new
  // ActivityCImpl, and nothing is cached between calls.
  Preconditions.checkBuilderRequirement(activity, Activity.class);
  return new ActivityCImpl(singletonCImpl,activityRetainedCImpl,activity);
}
    }
    
     /**
      * Made by ActivityCImpl.fragmentComponentBuilder(). It passes all three ancestors down so the
      * fragment component can reach the activity's ViewModel factory setup.
      */
     public static final class FragmentCBuilder implements MyApplication_HiltComponents.FragmentC.Builder {
         private final SingletonCImpl singletonCImpl;
         
         private final ActivityRetainedCImpl activityRetainedCImpl;
         
         private final ActivityCImpl activityCImpl;
         
         private Fragment fragment;
         
          private FragmentCBuilder(final SingletonCImpl singletonCImpl,
            final ActivityRetainedCImpl activityRetainedCImpl, final ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

        /**
         * A null fragment throws NullPointerException here, before build() can be reached.
         */
        @Override
          public FragmentCBuilder fragment(final Fragment fragment) {
              this.fragment = Preconditions.checkNotNull(fragment);
              return this;
        }

        @Override
          public MyApplication_HiltComponents.FragmentC build() {
  // Requires fragment() to have been called. The new FragmentCImpl receives the same singleton,
  // retained and activity components this builder was created with.
  Preconditions.checkBuilderRequirement(fragment, Fragment.class);
  return new FragmentCImpl(singletonCImpl,activityRetainedCImpl,activityCImpl,fragment);
}
    }
    
     /**
      * Made by FragmentCImpl.viewWithFragmentComponentBuilder(). It holds four ancestors, which is
      * what separates a view hosted in a fragment from a plain activity view built by
      * ViewCBuilder.
      */
     public static final class ViewWithFragmentCBuilder implements MyApplication_HiltComponents.ViewWithFragmentC.Builder {
         private final SingletonCImpl singletonCImpl;
         
         private final ActivityRetainedCImpl activityRetainedCImpl;
         
         private final ActivityCImpl activityCImpl;
         
         private final FragmentCImpl fragmentCImpl;
         
         private View view;
         
          private ViewWithFragmentCBuilder(final SingletonCImpl singletonCImpl,
            final ActivityRetainedCImpl activityRetainedCImpl, final ActivityCImpl activityCImpl,
            final FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

        /**
         * Null views are rejected with NullPointerException, so build() only ever sees a view that
         * was actually supplied.
         */
        @Override
          public ViewWithFragmentCBuilder view(final View view) {
              this.view = Preconditions.checkNotNull(view);
              return this;
        }

        @Override
          public MyApplication_HiltComponents.ViewWithFragmentC build() {
  // Throws IllegalStateException if view() was never called. Otherwise it creates a component that
  // keeps the four ancestors.
  Preconditions.checkBuilderRequirement(view, View.class);
  return new ViewWithFragmentCImpl(singletonCImpl,activityRetainedCImpl,activityCImpl,fragmentCImpl,view);
}
    }
    
     /**
      * Made by ActivityCImpl.viewComponentBuilder(). It has no fragment link, so views built here
      * hang directly off the activity component.
      */
     public static final class ViewCBuilder implements MyApplication_HiltComponents.ViewC.Builder {
         private final SingletonCImpl singletonCImpl;
         
         private final ActivityRetainedCImpl activityRetainedCImpl;
         
         private final ActivityCImpl activityCImpl;
         
         private View view;
         
          private ViewCBuilder(final SingletonCImpl singletonCImpl,
            final ActivityRetainedCImpl activityRetainedCImpl, final ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

        @Override
          public ViewCBuilder view(final View view) {
              this.view = Preconditions.checkNotNull(view);
              return this;
        }

        /**
         * build() needs a view first. Each call returns a new ViewCImpl holding the three
         * ancestors.
         */
        @Override
          public MyApplication_HiltComponents.ViewC build() {
  Preconditions.checkBuilderRequirement(view, View.class);
  return new ViewCImpl(singletonCImpl,activityRetainedCImpl,activityCImpl,view);
}
    }
    
     /**
      * Its parent is the retained component, not the activity component. ViewModels built through
      * it can therefore reach singleton and retained-scope objects but not activity-level ones,
      * and because of this they can outlive any single activity instance.
      */
     public static final class ViewModelCBuilder implements MyApplication_HiltComponents.ViewModelC.Builder {
         private final SingletonCImpl singletonCImpl;
         
         private final ActivityRetainedCImpl activityRetainedCImpl;
         
         private SavedStateHandle savedStateHandle;
         
         private ViewModelLifecycle viewModelLifecycle;
         
          private ViewModelCBuilder(final SingletonCImpl singletonCImpl,
            final ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

        /**
         * Both inputs are mandatory. This setter throws NullPointerException on a null handle.
         */
        @Override
          public ViewModelCBuilder savedStateHandle(final SavedStateHandle handle) {
              this.savedStateHandle = Preconditions.checkNotNull(handle);
              return this;
        }

        /**
         * The second mandatory input, also null-checked. It can be set before or after
         * savedStateHandle, because only build() checks the pair.
         */
        @Override
          public ViewModelCBuilder viewModelLifecycle(final ViewModelLifecycle viewModelLifecycle) {
              this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
              return this;
        }

        @Override
          public MyApplication_HiltComponents.ViewModelC build() {
  // The two requirements are checked in this order. If neither was set, the exception names
  // SavedStateHandle, and only after that one is supplied does a missing ViewModelLifecycle get
  // reported.
  Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
  Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
  return new ViewModelCImpl(singletonCImpl,activityRetainedCImpl,savedStateHandle,viewModelLifecycle);
}
    }
    
     /**
      * Made by SingletonCImpl.serviceComponentBuilder(). Services hang directly off the singleton,
      * with no activity or retained parent.
      */
     public static final class ServiceCBuilder implements MyApplication_HiltComponents.ServiceC.Builder {
         private final SingletonCImpl singletonCImpl;
         
         private Service service;
         
          private ServiceCBuilder(final SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

        @Override
          public ServiceCBuilder service(final Service service) {
              this.service = Preconditions.checkNotNull(service);
              return this;
        }

        @Override
          public MyApplication_HiltComponents.ServiceC build() {
  // Throws IllegalStateException if service() was skipped. Otherwise it creates a ServiceCImpl
  // bound to the singleton.
  Preconditions.checkBuilderRequirement(service, Service.class);
  return new ServiceCImpl(singletonCImpl,service);
}
    }
    
     /**
      * Declares no providers and no injection methods of its own. It only stores its four
      * ancestors for the base component type.
      */
     public static final class ViewWithFragmentCImpl extends MyApplication_HiltComponents.ViewWithFragmentC {
         private final SingletonCImpl singletonCImpl;
         
         private final ActivityRetainedCImpl activityRetainedCImpl;
         
         private final ActivityCImpl activityCImpl;
         
         private final FragmentCImpl fragmentCImpl;
         
         private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;
         
          public ViewWithFragmentCImpl(final SingletonCImpl singletonCImpl,
            final ActivityRetainedCImpl activityRetainedCImpl, final ActivityCImpl activityCImpl,
            final FragmentCImpl fragmentCImpl, final View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
    }
    
     /**
      * Fragment-level component. Its job is to route ViewModel creation to the owning activity
      * component and to create view-with-fragment components.
      */
     public static final class FragmentCImpl extends MyApplication_HiltComponents.FragmentC {
         private final SingletonCImpl singletonCImpl;
         
         private final ActivityRetainedCImpl activityRetainedCImpl;
         
         private final ActivityCImpl activityCImpl;
         
         private final FragmentCImpl fragmentCImpl = this;
         
          public FragmentCImpl(final SingletonCImpl singletonCImpl,
            final ActivityRetainedCImpl activityRetainedCImpl, final ActivityCImpl activityCImpl,
            final Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

        /**
         * Delegates to the activity component. A fragment therefore resolves ViewModels against
         * the same twelve-entry key map, with a builder tied to the activity's retained component,
         * so fragment and activity ViewModels share a parent.
         */
        @Override
          public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory(
            ) {
              return activityCImpl.getHiltInternalFactoryFactory();
        }

        /**
         * Returns a new builder on each call. The builder passes this fragment component as the
         * fourth ancestor.
         */
        @Override
          public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
  return new ViewWithFragmentCBuilder(singletonCImpl,activityRetainedCImpl,activityCImpl,fragmentCImpl);
}
    }
    
     /**
      * View-level component under an activity. It stores its three ancestors and adds no bindings.
      */
     public static final class ViewCImpl extends MyApplication_HiltComponents.ViewC {
         private final SingletonCImpl singletonCImpl;
         
         private final ActivityRetainedCImpl activityRetainedCImpl;
         
         private final ActivityCImpl activityCImpl;
         
         private final ViewCImpl viewCImpl = this;
         
          public ViewCImpl(final SingletonCImpl singletonCImpl,
            final ActivityRetainedCImpl activityRetainedCImpl, final ActivityCImpl activityCImpl,
            final View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
    }
    
     /**
      * Activity-level component. It supplies the ViewModel key map and the factory inputs, and it
      * builds child view and fragment components; its inject methods do no work.
      */
     public static final class ActivityCImpl extends MyApplication_HiltComponents.ActivityC {
         private final SingletonCImpl singletonCImpl;
         
         private final ActivityRetainedCImpl activityRetainedCImpl;
         
         private final ActivityCImpl activityCImpl = this;
         
          public ActivityCImpl(final SingletonCImpl singletonCImpl,
            final ActivityRetainedCImpl activityRetainedCImpl, final Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

        /**
         * Each call rebuilds the key map and creates a new ViewModelCBuilder tied to the retained
         * component, then combines the two into the factory object that ViewModel creation goes
         * through.
         */
        @Override
          public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory(
            ) {
              Map viewModelKeys = getViewModelKeys();
              ViewModelCBuilder builder = new ViewModelCBuilder(singletonCImpl,activityRetainedCImpl);
              return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, builder);
        }

        @Override
          public Map<Class<?>, Boolean> getViewModelKeys() {
  // LazyClassKeyMap.of wraps the map of class-name strings, so lookups by Class match on the class
  // name. The map is rebuilt on every call rather than cached.
  return LazyClassKeyMap.<Boolean>of(keySetMapOfClassOfObjectAndBooleanBuilder());
}

        /**
         * Same parentage as the builder used in getHiltInternalFactoryFactory: singleton and
         * retained component only.
         */
        @Override
          public ViewModelComponentBuilder getViewModelComponentBuilder() {
  return new ViewModelCBuilder(singletonCImpl,activityRetainedCImpl);
}

        /**
         * Creates a new view builder each time. It passes this activity component as the parent of
         * the view component.
         */
        @Override
          public ViewComponentBuilder viewComponentBuilder() {
  return new ViewCBuilder(singletonCImpl,activityRetainedCImpl,activityCImpl);
}

        /**
         * Creates a new fragment builder each time. The fragment component later sends ViewModel
         * requests back to this activity component.
         */
        @Override
          public FragmentComponentBuilder fragmentComponentBuilder() {
  return new FragmentCBuilder(singletonCImpl,activityRetainedCImpl,activityCImpl);
}

        /**
         * This body is empty, as are all fifteen activity inject methods below. Calling any of
         * them sets nothing on the activity passed in.
         */
        @Override
          public void injectTalkListActivity(final TalkListActivity talkListActivity) {
              
        }

        @Override
          public void injectChatActivity(final ChatActivity chatActivity) {
              
        }

        @Override
          public void injectSplashScreenActivity(final SplashScreenActivity splashScreenActivity) {
              
        }

        @Override
          public void injectRemoveAdsActivity(final RemoveAdsActivity removeAdsActivity) {
              
        }

        @Override
          public void injectRegisterActivity(final RegisterActivity registerActivity) {
              
        }

        @Override
          public void injectReportProfileActivity(final ReportProfileActivity reportProfileActivity) {
              
        }

        @Override
          public void injectEditProfileActivity(final EditProfileActivity editProfileActivity) {
              
        }

        @Override
          public void injectCustomSettingsActivity(
            final CustomSettingsActivity customSettingsActivity) {
              
        }

        @Override
          public void injectBlockedListActivity(final BlockedListActivity blockedListActivity) {
              
        }

        @Override
          public void injectBeforeTalkActivity(final BeforeTalkActivity beforeTalkActivity) {
              
        }

        @Override
          public void injectAppBannedActivity(final AppBannedActivity appBannedActivity) {
              
        }

        @Override
          public void injectSingleTouchImageViewActivity(
            final SingleTouchImageViewActivity singleTouchImageViewActivity) {
              
        }

        @Override
          public void injectFileShareActivity(final FileShareActivity fileShareActivity) {
              
        }

        @Override
          public void injectSendImageActivity(final SendImageActivity sendImageActivity) {
              
        }

        @Override
          public void injectSendGifActivity(final SendGifActivity sendGifActivity) {
              
        }
        
        /**
         * Twelve entries, matching the expected size given to the builder. Keys are class-name
         * strings and values come from each KeyModule.provide(). buildOrThrow throws
         * IllegalArgumentException if two entries share a key. Each class listed here has a
         * matching provider entry in ViewModelCImpl's map, so adding a ViewModel means adding a
         * line in both places.
         */
        public ImmutableMap keySetMapOfClassOfObjectAndBooleanBuilder() {
  ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(12);
  builder.put(AppBannedViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AppBannedViewModel_HiltModules.KeyModule.provide());
  builder.put(BeforeTalkViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BeforeTalkViewModel_HiltModules.KeyModule.provide());
  builder.put(BlockedListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BlockedListViewModel_HiltModules.KeyModule.provide());
  builder.put(ChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChatViewModel_HiltModules.KeyModule.provide());
  builder.put(CustomSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CustomSettingsViewModel_HiltModules.KeyModule.provide());
  builder.put(EditProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EditProfileViewModel_HiltModules.KeyModule.provide());
  builder.put(FileShareViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FileShareViewModel_HiltModules.KeyModule.provide());
  builder.put(RegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RegisterViewModel_HiltModules.KeyModule.provide());
  builder.put(RemoveAdsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RemoveAdsViewModel_HiltModules.KeyModule.provide());
  builder.put(ReportProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ReportProfileViewModel_HiltModules.KeyModule.provide());
  builder.put(SplashScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SplashScreenViewModel_HiltModules.KeyModule.provide());
  builder.put(TalkListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TalkListViewModel_HiltModules.KeyModule.provide());
  return builder.buildOrThrow();
}
    }
    
     /**
      * One instance per ViewModel component build. It holds a provider for each of the twelve
      * ViewModels, all created together in initialize.
      */
     public static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
         private final SingletonCImpl singletonCImpl;
         
         private final ActivityRetainedCImpl activityRetainedCImpl;
         
         private final ViewModelCImpl viewModelCImpl = this;
         
         /**
          * These fields are package-private and assigned only in initialize. None of them is
          * wrapped in DoubleCheck, so every get() builds a new ViewModel rather than returning a
          * cached one.
          */
         Provider<AppBannedViewModel> appBannedViewModelProvider;
         
         Provider<BeforeTalkViewModel> beforeTalkViewModelProvider;
         
         Provider<BlockedListViewModel> blockedListViewModelProvider;
         
         Provider<ChatViewModel> chatViewModelProvider;
         
         Provider<CustomSettingsViewModel> customSettingsViewModelProvider;
         
         Provider<EditProfileViewModel> editProfileViewModelProvider;
         
         Provider<FileShareViewModel> fileShareViewModelProvider;
         
         Provider<RegisterViewModel> registerViewModelProvider;
         
         Provider<RemoveAdsViewModel> removeAdsViewModelProvider;
         
         Provider<ReportProfileViewModel> reportProfileViewModelProvider;
         
         Provider<SplashScreenViewModel> splashScreenViewModelProvider;
         
         Provider<TalkListViewModel> talkListViewModelProvider;
         
          /**
           * initialize must finish before hiltViewModelMap...Builder runs, because that builder
           * reads these fields. If it ran first, the map would hold null providers.
           */
          public ViewModelCImpl(final SingletonCImpl singletonCImpl,
            final ActivityRetainedCImpl activityRetainedCImpl,
            final SavedStateHandle savedStateHandleParam,
            final ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

        /**
         * Each factory captures the singleton's provider objects at this moment. The dependency
         * providers are unscoped, so every ViewModel gets a fresh Real...Dependencies object that
         * wraps the shared singleton use cases. The raw (Provider) casts let a provider of the
         * Real class fill a parameter declared with a different provider type.
         */
        @SuppressWarnings("unchecked")
          private void initialize(final SavedStateHandle savedStateHandleParam,
            final ViewModelLifecycle viewModelLifecycleParam) {
              // Follows the common shape used for ten of the twelve ViewModels: a screen
              // dependency object plus the shared AppDispatchers singleton.
              this.appBannedViewModelProvider = AppBannedViewModel_Factory.create((Provider) singletonCImpl.realAppBannedDependenciesProvider,singletonCImpl.provideAppDispatchersProvider);
              this.beforeTalkViewModelProvider = BeforeTalkViewModel_Factory.create((Provider) singletonCImpl.realBeforeTalkDependenciesProvider,singletonCImpl.provideAppDispatchersProvider);
              this.blockedListViewModelProvider = BlockedListViewModel_Factory.create((Provider) singletonCImpl.realBlockedListDependenciesProvider,singletonCImpl.provideAppDispatchersProvider);
              // This one breaks the common shape. Chat gets the Application provider and its
              // dependency object, and no dispatchers provider.
              this.chatViewModelProvider = ChatViewModel_Factory.create(singletonCImpl.provideApplicationProvider,(Provider) singletonCImpl.realChatDependenciesProvider);
              this.customSettingsViewModelProvider = CustomSettingsViewModel_Factory.create((Provider) singletonCImpl.realCustomSettingsDependenciesProvider,singletonCImpl.provideAppDispatchersProvider);
              this.editProfileViewModelProvider = EditProfileViewModel_Factory.create((Provider) singletonCImpl.realEditProfileDependenciesProvider,singletonCImpl.provideAppDispatchersProvider);
              // The only factory with a third argument. A new FileShareInitializer factory is
              // created here for each ViewModel component.
              this.fileShareViewModelProvider = FileShareViewModel_Factory.create((Provider) singletonCImpl.realFileShareDependenciesProvider,singletonCImpl.provideAppDispatchersProvider,FileShareInitializer_Factory.create());
              this.registerViewModelProvider = RegisterViewModel_Factory.create((Provider) singletonCImpl.realRegisterDependenciesProvider,singletonCImpl.provideAppDispatchersProvider);
              this.removeAdsViewModelProvider = RemoveAdsViewModel_Factory.create((Provider) singletonCImpl.realRemoveAdsDependenciesProvider,singletonCImpl.provideAppDispatchersProvider);
              this.reportProfileViewModelProvider = ReportProfileViewModel_Factory.create((Provider) singletonCImpl.realReportProfileDependenciesProvider,singletonCImpl.provideAppDispatchersProvider);
              this.splashScreenViewModelProvider = SplashScreenViewModel_Factory.create((Provider) singletonCImpl.realSplashScreenDependenciesProvider,singletonCImpl.provideAppDispatchersProvider);
              // Like Chat, the talk list takes the Application provider and its dependencies, with
              // no dispatchers.
              this.talkListViewModelProvider = TalkListViewModel_Factory.create(singletonCImpl.provideApplicationProvider,(Provider) singletonCImpl.realTalkListDependenciesProvider);
    }

        @Override
          @SuppressWarnings("unchecked")
          public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
  // The map is empty, so no ViewModel in this graph is registered as assisted. Every one of the
  // twelve is built from its plain provider in the other map.
  return ImmutableMap.<Class<?>, Object>of();
}

        @Override
          @SuppressWarnings("unchecked")
          public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
  // Same LazyClassKeyMap wrapping as the activity's key map, so a Class lookup here finds the
  // provider stored under that class's name string.
  return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(hiltViewModelMapMapOfClassOfObjectAndProviderOfViewModelBuilder());
}
        
        /**
         * Trace for ChatViewModel: its class-name key finds chatViewModelProvider, and get() on it
         * calls provideApplicationProvider.get() and realChatDependenciesProvider.get(). The
         * second call builds a new RealChatDependencies from eight singleton providers, for
         * example talkUseCaseProvider and messageUseCaseProvider. The map is rebuilt on each call.
         */
        public ImmutableMap hiltViewModelMapMapOfClassOfObjectAndProviderOfViewModelBuilder(
            ) {
  ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(12);
  builder.put(AppBannedViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, appBannedViewModelProvider);
  builder.put(BeforeTalkViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, beforeTalkViewModelProvider);
  builder.put(BlockedListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, blockedListViewModelProvider);
  builder.put(ChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, chatViewModelProvider);
  builder.put(CustomSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, customSettingsViewModelProvider);
  builder.put(EditProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, editProfileViewModelProvider);
  builder.put(FileShareViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, fileShareViewModelProvider);
  builder.put(RegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, registerViewModelProvider);
  builder.put(RemoveAdsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, removeAdsViewModelProvider);
  builder.put(ReportProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, reportProfileViewModelProvider);
  builder.put(SplashScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, splashScreenViewModelProvider);
  builder.put(TalkListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, talkListViewModelProvider);
  return builder.buildOrThrow();
}
    }
    
     /**
      * Retained-scope component. Its only binding is the lifecycle provider, which is shared by
      * all activity components and ViewModel components made beneath it.
      */
     public static final class ActivityRetainedCImpl extends MyApplication_HiltComponents.ActivityRetainedC {
         private final SingletonCImpl singletonCImpl;
         
         private final ActivityRetainedCImpl activityRetainedCImpl = this;
         
         Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;
         
          public ActivityRetainedCImpl(final SingletonCImpl singletonCImpl,
            final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Only the singleton is stored. initialize runs next and creates the lifecycle provider
      // before any child builder can ask for it.
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

        @SuppressWarnings("unchecked")
          private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
              // DoubleCheck caches the first lifecycle created, so getActivityRetainedLifecycle
              // returns the same object for the whole life of this component. A different retained
              // component gets a different lifecycle.
              this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

        @Override
          public ActivityComponentBuilder activityComponentBuilder() {
  // Passes this retained component as the parent. ViewModels built under the resulting activity
  // therefore share this component's lifecycle.
  return new ActivityCBuilder(singletonCImpl,activityRetainedCImpl);
}

        @Override
          public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
  return provideActivityRetainedLifecycleProvider.get();
}
    }
    
     /**
      * Service-level component. It only stores the singleton and exposes a single injection method
      * for the messaging service.
      */
     public static final class ServiceCImpl extends MyApplication_HiltComponents.ServiceC {
         private final SingletonCImpl singletonCImpl;
         
         private final ServiceCImpl serviceCImpl = this;
         
          public ServiceCImpl(final SingletonCImpl singletonCImpl, final Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

        /**
         * Sets the user use case first and then the message use case on the service. Both come
         * from DoubleCheck providers, so the service receives the same instances the application
         * was given. If they were not built yet, these get() calls build their whole dependency
         * chains.
         */
        @Override
          public void injectMyFirebaseMessagingService(
            final MyFirebaseMessagingService myFirebaseMessagingService) {
              MyFirebaseMessagingService_MembersInjector.injectUserUseCase(myFirebaseMessagingService, singletonCImpl.userUseCaseProvider.get());
    MyFirebaseMessagingService_MembersInjector.injectMessageUseCase(myFirebaseMessagingService, singletonCImpl.messageUseCaseProvider.get());
        }
    }
    
     /**
      * Owns every long-lived provider. Fields stay null until the constructor's three initialize
      * steps assign them, and the providers themselves hold the cached instances.
      */
     public static final class SingletonCImpl extends MyApplication_HiltComponents.SingletonC {
         private final SingletonCImpl singletonCImpl = this;
         
         /**
          * Feeds more consumers than any other provider: config, user, talk, message, presence,
          * typing, alert, billing, socket session, report profile, register and talk list. Being
          * DoubleCheck, all of them share one SocketRepositoryImpl.
          */
         Provider<SocketRepositoryImpl> socketRepositoryImplProvider;
         
         /**
          * Not wrapped in DoubleCheck. Each get() goes straight to the module factory, with no
          * cache held here.
          */
         Provider<Context> provideContextProvider;
         
         Provider<BaseDao> baseDaoProvider;
         
         Provider<ConfigDao> configDaoProvider;
         
         Provider<ConfigMemoryCache> configMemoryCacheProvider;
         
         Provider<ConfigRepository> configRepositoryProvider;
         
         Provider<UserRemoteAccountDataSource> bindUserRemoteAccountDataSourceProvider;
         
         Provider<UserRepository> userRepositoryProvider;
         
         Provider<ConfigUseCase> configUseCaseProvider;
         
         Provider<FirebaseUseCase> firebaseUseCaseProvider;
         
         Provider<SyncDao> syncDaoProvider;
         
         Provider<SyncMemoryCache> syncMemoryCacheProvider;
         
         Provider<SyncRepository> syncRepositoryProvider;
         
         Provider<AlertDao> alertDaoProvider;
         
         Provider<AlertMemoryCache> alertMemoryCacheProvider;
         
         Provider<AlertRepository> alertRepositoryProvider;
         
         Provider<BlockedDao> blockedDaoProvider;
         
         Provider<BlockedMemoryCache> blockedMemoryCacheProvider;
         
         Provider<BlockedRepository> blockedRepositoryProvider;
         
         Provider<TalkDao> talkDaoProvider;
         
         Provider<TalkMemoryCache> talkMemoryCacheProvider;
         
         Provider<TalkRepository> talkRepositoryProvider;
         
         Provider<MessageDao> messageDaoProvider;
         
         Provider<MessageMemoryCache> messageMemoryCacheProvider;
         
         Provider<MessageRepository> messageRepositoryProvider;
         
         Provider<ReportMemoryCache> reportMemoryCacheProvider;
         
         Provider<ReportRepository> reportRepositoryProvider;
         
         Provider<UserUseCase> userUseCaseProvider;
         
         Provider<MediaTransferRepository> mediaTransferRepositoryProvider;
         
         Provider<UploadUtils> uploadUtilsProvider;
         
         Provider<TalkUseCase> talkUseCaseProvider;
         
         Provider<MessageUseCase> messageUseCaseProvider;
         
         Provider<PresenceUseCase> presenceUseCaseProvider;
         
         Provider<TypingUseCase> typingUseCaseProvider;
         
         Provider<AlertUseCase> alertUseCaseProvider;
         
         Provider<BillingRepositoryImpl> billingRepositoryImplProvider;
         
         Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;
         
         Provider<FirebaseAnalyticsTracker> firebaseAnalyticsTrackerProvider;
         
         Provider<BillingUseCase> billingUseCaseProvider;
         
         Provider<SocketSessionUseCase> socketSessionUseCaseProvider;
         
         Provider<Application> provideApplicationProvider;
         
         Provider<RealAppBannedDependencies> realAppBannedDependenciesProvider;
         
         Provider<AppDispatchers> provideAppDispatchersProvider;
         
         Provider<RealBeforeTalkDependencies> realBeforeTalkDependenciesProvider;
         
         Provider<BlockProfileUseCase> blockProfileUseCaseProvider;
         
         Provider<RealBlockedListDependencies> realBlockedListDependenciesProvider;
         
         Provider<AdsUseCase> adsUseCaseProvider;
         
         Provider<RealChatDependencies> realChatDependenciesProvider;
         
         Provider<RealCustomSettingsDependencies> realCustomSettingsDependenciesProvider;
         
         Provider<RealEditProfileDependencies> realEditProfileDependenciesProvider;
         
         Provider<RealFileShareDependencies> realFileShareDependenciesProvider;
         
         Provider<RealRegisterDependencies> realRegisterDependenciesProvider;
         
         Provider<RealRemoveAdsDependencies> realRemoveAdsDependenciesProvider;
         
         Provider<ReportProfileUseCase> reportProfileUseCaseProvider;
         
         Provider<RealReportProfileDependencies> realReportProfileDependenciesProvider;
         
         Provider<RealSplashScreenDependencies> realSplashScreenDependenciesProvider;
         
         Provider<RealTalkListDependencies> realTalkListDependenciesProvider;
         
          /**
           * The three steps must run in this order. Each factory captures provider fields as they
           * are at that moment, so a field read before it is assigned would be captured as null.
           */
          public SingletonCImpl(final ApplicationContextModule applicationContextModuleParam) {
      initialize(applicationContextModuleParam);
      initialize2(applicationContextModuleParam);
      initialize3(applicationContextModuleParam);

    }

        /**
         * First step: the socket repository, the context, the base DAO and the config, user, sync,
         * alert, blocked, talk and message data stacks, together with the config and Firebase use
         * cases.
         */
        @SuppressWarnings("unchecked")
          private void initialize(final ApplicationContextModule applicationContextModuleParam) {
              this.socketRepositoryImplProvider = DoubleCheck.provider(SocketRepositoryImpl_Factory.create());
              this.provideContextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModuleParam);
              // Every DAO below is built from this one provider, so all of them share a single
              // BaseDao that is created from the application context.
              this.baseDaoProvider = DoubleCheck.provider(BaseDao_Factory.create(provideContextProvider));
              this.configDaoProvider = DoubleCheck.provider(ConfigDao_Factory.create(baseDaoProvider));
              this.configMemoryCacheProvider = DoubleCheck.provider(ConfigMemoryCache_Factory.create());
              // This is the pattern for each data area: a DAO and a memory cache, both cached,
              // feed a cached repository. Sync, alert, blocked, talk and message repeat the same
              // shape below.
              this.configRepositoryProvider = DoubleCheck.provider(ConfigRepository_Factory.create(configDaoProvider,configMemoryCacheProvider));
              // The cast lets the OkHttp data source stand in for UserRemoteAccountDataSource.
              // DoubleCheck keeps that to one instance for the whole app.
              this.bindUserRemoteAccountDataSourceProvider = DoubleCheck.provider((Provider) OkHttpUserRemoteAccountDataSource_Factory.create());
              // Depends on the config repository and the remote data source, so both must be
              // assigned above this line.
              this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(configRepositoryProvider,bindUserRemoteAccountDataSourceProvider));
              // The first use case, built from the socket repository, config repository and user
              // repository. The Firebase use case on the next line depends on it.
              this.configUseCaseProvider = DoubleCheck.provider(ConfigUseCase_Factory.create((Provider) socketRepositoryImplProvider,configRepositoryProvider,userRepositoryProvider));
              this.firebaseUseCaseProvider = DoubleCheck.provider(FirebaseUseCase_Factory.create(configUseCaseProvider));
              this.syncDaoProvider = DoubleCheck.provider(SyncDao_Factory.create(baseDaoProvider));
              this.syncMemoryCacheProvider = DoubleCheck.provider(SyncMemoryCache_Factory.create());
              this.syncRepositoryProvider = DoubleCheck.provider(SyncRepository_Factory.create(syncDaoProvider,syncMemoryCacheProvider));
              this.alertDaoProvider = DoubleCheck.provider(AlertDao_Factory.create(baseDaoProvider));
              this.alertMemoryCacheProvider = DoubleCheck.provider(AlertMemoryCache_Factory.create());
              this.alertRepositoryProvider = DoubleCheck.provider(AlertRepository_Factory.create(alertDaoProvider,alertMemoryCacheProvider));
              this.blockedDaoProvider = DoubleCheck.provider(BlockedDao_Factory.create(baseDaoProvider));
              this.blockedMemoryCacheProvider = DoubleCheck.provider(BlockedMemoryCache_Factory.create());
              this.blockedRepositoryProvider = DoubleCheck.provider(BlockedRepository_Factory.create(blockedDaoProvider,blockedMemoryCacheProvider));
              this.talkDaoProvider = DoubleCheck.provider(TalkDao_Factory.create(baseDaoProvider));
              this.talkMemoryCacheProvider = DoubleCheck.provider(TalkMemoryCache_Factory.create());
              this.talkRepositoryProvider = DoubleCheck.provider(TalkRepository_Factory.create(talkDaoProvider,talkMemoryCacheProvider));
              this.messageDaoProvider = DoubleCheck.provider(MessageDao_Factory.create(baseDaoProvider));
              this.messageMemoryCacheProvider = DoubleCheck.provider(MessageMemoryCache_Factory.create());
              this.messageRepositoryProvider = DoubleCheck.provider(MessageRepository_Factory.create(messageDaoProvider,messageMemoryCacheProvider));
    }

        /**
         * Second step: the report stack, the user, talk, message, presence, typing, alert, billing
         * and socket session use cases, the dispatchers, and the first screen dependency objects.
         */
        @SuppressWarnings("unchecked")
          private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
              this.reportMemoryCacheProvider = DoubleCheck.provider(ReportMemoryCache_Factory.create());
              // The report area has a memory cache but no DAO, unlike the other data areas.
              this.reportRepositoryProvider = DoubleCheck.provider(ReportRepository_Factory.create(reportMemoryCacheProvider));
              // Takes ten providers. All of them are assigned either in the first step or on the
              // line above, which is why this line cannot move earlier.
              this.userUseCaseProvider = DoubleCheck.provider(UserUseCase_Factory.create((Provider) socketRepositoryImplProvider,syncRepositoryProvider,alertRepositoryProvider,configRepositoryProvider,blockedRepositoryProvider,talkRepositoryProvider,messageRepositoryProvider,reportRepositoryProvider,userRepositoryProvider,firebaseUseCaseProvider));
              // Must come before the media transfer repository on the next line, which captures
              // this provider.
              this.uploadUtilsProvider = DoubleCheck.provider(UploadUtils_Factory.create(userRepositoryProvider,configRepositoryProvider));
              this.mediaTransferRepositoryProvider = DoubleCheck.provider(MediaTransferRepository_Factory.create(uploadUtilsProvider));
              this.talkUseCaseProvider = DoubleCheck.provider(TalkUseCase_Factory.create((Provider) socketRepositoryImplProvider,talkRepositoryProvider,syncRepositoryProvider,configRepositoryProvider,messageRepositoryProvider,userRepositoryProvider,blockedRepositoryProvider,reportRepositoryProvider));
              // Captures talkUseCaseProvider, so the talk use case has to be assigned first. In
              // the same way, the media transfer and upload providers above must exist before this
              // line runs.
              this.messageUseCaseProvider = DoubleCheck.provider(MessageUseCase_Factory.create((Provider) socketRepositoryImplProvider,uploadUtilsProvider,mediaTransferRepositoryProvider,messageRepositoryProvider,configRepositoryProvider,talkRepositoryProvider,talkUseCaseProvider,syncRepositoryProvider,blockedRepositoryProvider,userRepositoryProvider));
              this.presenceUseCaseProvider = DoubleCheck.provider(PresenceUseCase_Factory.create((Provider) socketRepositoryImplProvider,configRepositoryProvider,blockedRepositoryProvider,userRepositoryProvider,talkRepositoryProvider,reportRepositoryProvider));
              this.typingUseCaseProvider = DoubleCheck.provider(TypingUseCase_Factory.create((Provider) socketRepositoryImplProvider,blockedRepositoryProvider,userRepositoryProvider));
              this.alertUseCaseProvider = DoubleCheck.provider(AlertUseCase_Factory.create((Provider) socketRepositoryImplProvider,alertRepositoryProvider));
              this.billingRepositoryImplProvider = DoubleCheck.provider(BillingRepositoryImpl_Factory.create(provideContextProvider));
              // The FirebaseAnalytics instance is cached here and wrapped by the tracker on the
              // next line. Billing and register receive that tracker.
              this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(AppModule_Companion_ProvideFirebaseAnalyticsFactory.create(provideContextProvider));
              this.firebaseAnalyticsTrackerProvider = DoubleCheck.provider(FirebaseAnalyticsTracker_Factory.create(provideFirebaseAnalyticsProvider));
              // Depends on userUseCaseProvider, so it must come after the user use case. Two of
              // its providers are raw-cast to the types the factory declares.
              this.billingUseCaseProvider = DoubleCheck.provider(BillingUseCase_Factory.create((Provider) billingRepositoryImplProvider,(Provider) socketRepositoryImplProvider,syncRepositoryProvider,userUseCaseProvider,(Provider) firebaseAnalyticsTrackerProvider));
              // Collects eleven providers, so it sits after the last of them, billing. Calling
              // get() on it first builds every use case in that list that does not exist yet.
              this.socketSessionUseCaseProvider = DoubleCheck.provider(SocketSessionUseCase_Factory.create((Provider) socketRepositoryImplProvider,firebaseUseCaseProvider,userUseCaseProvider,configUseCaseProvider,messageUseCaseProvider,talkUseCaseProvider,presenceUseCaseProvider,typingUseCaseProvider,alertUseCaseProvider,billingUseCaseProvider,mediaTransferRepositoryProvider));
              // Assigned here rather than in the first step, but still before the dependency
              // factories below that capture it. Like the context provider, it is not cached.
              this.provideApplicationProvider = ApplicationContextModule_ProvideApplicationFactory.create(applicationContextModuleParam);
              // The Real...Dependencies providers are unscoped, so each get() builds a new wrapper
              // while the use cases inside it stay shared singletons.
              this.realAppBannedDependenciesProvider = RealAppBannedDependencies_Factory.create(provideApplicationProvider,userUseCaseProvider,alertUseCaseProvider,talkUseCaseProvider);
              // The single AppDispatchers instance, shared by ten ViewModels. It must be assigned
              // before ViewModelCImpl reads it, which is always the case because the singleton is
              // fully built first.
              this.provideAppDispatchersProvider = DoubleCheck.provider(AppModule_Companion_ProvideAppDispatchersFactory.create());
              this.realBeforeTalkDependenciesProvider = RealBeforeTalkDependencies_Factory.create(configUseCaseProvider);
              // Cached and built from the blocked repository alone. Blocked list, chat, splash and
              // talk list receive it.
              this.blockProfileUseCaseProvider = DoubleCheck.provider(BlockProfileUseCase_Factory.create(blockedRepositoryProvider));
              this.realBlockedListDependenciesProvider = RealBlockedListDependencies_Factory.create(blockProfileUseCaseProvider);
              // Needs both the config repository and the context, so it is assigned after both.
              this.adsUseCaseProvider = DoubleCheck.provider(AdsUseCase_Factory.create(configRepositoryProvider,provideContextProvider));
              // The chat screen's eight use cases. The ads use case assigned just above is the
              // last of them to appear.
              this.realChatDependenciesProvider = RealChatDependencies_Factory.create(talkUseCaseProvider,messageUseCaseProvider,configUseCaseProvider,blockProfileUseCaseProvider,typingUseCaseProvider,presenceUseCaseProvider,userUseCaseProvider,adsUseCaseProvider);
              this.realCustomSettingsDependenciesProvider = RealCustomSettingsDependencies_Factory.create(provideApplicationProvider,configUseCaseProvider,userUseCaseProvider,talkUseCaseProvider,presenceUseCaseProvider);
              this.realEditProfileDependenciesProvider = RealEditProfileDependencies_Factory.create(userUseCaseProvider,configUseCaseProvider,presenceUseCaseProvider,mediaTransferRepositoryProvider);
    }

        /**
         * Third step: the remaining screen dependency objects, plus the report profile use case
         * that one of them needs.
         */
        @SuppressWarnings("unchecked")
          private void initialize3(final ApplicationContextModule applicationContextModuleParam) {
              this.realFileShareDependenciesProvider = RealFileShareDependencies_Factory.create(provideApplicationProvider,messageUseCaseProvider,talkUseCaseProvider);
              // The register screen receives eight providers, including the raw socket repository
              // and the tracker, so its register step can reach the socket session, Firebase and
              // analytics objects.
              this.realRegisterDependenciesProvider = RealRegisterDependencies_Factory.create(provideApplicationProvider,alertUseCaseProvider,userUseCaseProvider,configUseCaseProvider,(Provider) socketRepositoryImplProvider,socketSessionUseCaseProvider,firebaseUseCaseProvider,(Provider) firebaseAnalyticsTrackerProvider);
              this.realRemoveAdsDependenciesProvider = RealRemoveAdsDependencies_Factory.create(billingUseCaseProvider);
              // Cached, and assigned before the report profile dependencies on the next line
              // capture it.
              this.reportProfileUseCaseProvider = DoubleCheck.provider(ReportProfileUseCase_Factory.create((Provider) socketRepositoryImplProvider,userRepositoryProvider,reportRepositoryProvider,talkRepositoryProvider));
              this.realReportProfileDependenciesProvider = RealReportProfileDependencies_Factory.create(reportProfileUseCaseProvider,messageUseCaseProvider);
              this.realSplashScreenDependenciesProvider = RealSplashScreenDependencies_Factory.create(configUseCaseProvider,blockProfileUseCaseProvider,alertUseCaseProvider,firebaseUseCaseProvider,userUseCaseProvider,talkUseCaseProvider,adsUseCaseProvider);
              // Takes the most screen inputs, ten in all. Each one already exists by this point,
              // since the earlier steps assigned them.
              this.realTalkListDependenciesProvider = RealTalkListDependencies_Factory.create(provideApplicationProvider,userUseCaseProvider,configUseCaseProvider,alertUseCaseProvider,adsUseCaseProvider,presenceUseCaseProvider,(Provider) socketRepositoryImplProvider,talkUseCaseProvider,typingUseCaseProvider,blockProfileUseCaseProvider);
    }

        @Override
          public void injectMyApplication(final MyApplication myApplication) {
              // Member injection into the application goes through the private helper below, which
              // returns the same instance it receives.
              injectMyApplication2(myApplication);
        }

        @Override
          public Set<Boolean> getDisableFragmentGetContextFix() {
  // Returns an empty set, so this graph contributes no values to that setting.
  return ImmutableSet.<Boolean>of();
}

        @Override
          public ActivityRetainedComponentBuilder retainedComponentBuilder() {
  // Each call makes a new builder. The retained components it produces all share this singleton.
  return new ActivityRetainedCBuilder(singletonCImpl);
}

        @Override
          public ServiceComponentBuilder serviceComponentBuilder() {
  // Each call makes a new builder. The services it serves share this singleton's providers.
  return new ServiceCBuilder(singletonCImpl);
}
        
        /**
         * Calls run in this order, and the first, socketSessionUseCaseProvider.get(), builds its
         * eleven dependencies when they are first needed. By the time user and config are set,
         * those instances already exist and are returned from cache. The config DAO is a cached
         * singleton as well.
         */
        private MyApplication injectMyApplication2(final MyApplication instance) {
  MyApplication_MembersInjector.injectSocketSessionUseCase(instance, socketSessionUseCaseProvider.get());
      MyApplication_MembersInjector.injectUserUseCase(instance, userUseCaseProvider.get());
      MyApplication_MembersInjector.injectConfigUseCase(instance, configUseCaseProvider.get());
      MyApplication_MembersInjector.injectConfigDao(instance, configDaoProvider.get());
  return instance;
}
    }
}

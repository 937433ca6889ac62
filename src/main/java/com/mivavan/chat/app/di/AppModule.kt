/*
 * Wires the app's object graph for Hilt's singleton component. The abstract @Binds methods tell
 * Hilt that a request for an interface is met by the matching implementation, built through that
 * class's own injectable constructor. A screen's Dependencies type asked for by its ViewModel is
 * one such request. The companion's @Provides methods build the few objects that need code: the
 * dispatchers, Firebase Analytics and the cast application. Only the account data source binding,
 * the dispatchers and Firebase Analytics carry @Singleton here, so each is created once and
 * shared. The other bindings add no scope of their own.
 */
package com.mivavan.chat.app.di

import android.app.Application
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.mivavan.chat.app.MyApplication
import com.mivavan.chat.app.analytics.AnalyticsTracker
import com.mivavan.chat.app.analytics.FirebaseAnalyticsTracker
import com.mivavan.chat.app.data.repository.BillingRepository
import com.mivavan.chat.app.data.repository.BillingRepositoryImpl
import com.mivavan.chat.app.data.repository.OkHttpUserRemoteAccountDataSource
import com.mivavan.chat.app.data.repository.SocketRepository
import com.mivavan.chat.app.data.repository.SocketRepositoryImpl
import com.mivavan.chat.app.data.repository.UserRemoteAccountDataSource
import com.mivavan.chat.app.ui.banned.AppBannedDependencies
import com.mivavan.chat.app.ui.banned.RealAppBannedDependencies
import com.mivavan.chat.app.ui.blocked.BlockedListDependencies
import com.mivavan.chat.app.ui.blocked.RealBlockedListDependencies
import com.mivavan.chat.app.ui.chat.ChatDependencies
import com.mivavan.chat.app.ui.chat.RealChatDependencies
import com.mivavan.chat.app.ui.media.FileShareDependencies
import com.mivavan.chat.app.ui.media.RealFileShareDependencies
import com.mivavan.chat.app.ui.profile.EditProfileDependencies
import com.mivavan.chat.app.ui.profile.RealEditProfileDependencies
import com.mivavan.chat.app.ui.purchase.RealRemoveAdsDependencies
import com.mivavan.chat.app.ui.purchase.RemoveAdsDependencies
import com.mivavan.chat.app.ui.register.RealRegisterDependencies
import com.mivavan.chat.app.ui.register.RegisterDependencies
import com.mivavan.chat.app.ui.report.RealReportProfileDependencies
import com.mivavan.chat.app.ui.report.ReportProfileDependencies
import com.mivavan.chat.app.ui.settings.CustomSettingsDependencies
import com.mivavan.chat.app.ui.settings.RealCustomSettingsDependencies
import com.mivavan.chat.app.ui.splash.RealSplashScreenDependencies
import com.mivavan.chat.app.ui.splash.SplashScreenDependencies
import com.mivavan.chat.app.ui.talks.BeforeTalkDependencies
import com.mivavan.chat.app.ui.talks.RealBeforeTalkDependencies
import com.mivavan.chat.app.ui.talks.RealTalkListDependencies
import com.mivavan.chat.app.ui.talks.TalkListDependencies
import com.mivavan.chat.app.util.dispatcher.AndroidAppDispatchers
import com.mivavan.chat.app.util.dispatcher.AppDispatchers
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The app-wide bindings: each interface the graph asks for to its one implementation, and the
 * objects that have no @Inject constructor (dispatchers, Firebase Analytics, the application).
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class AppModule {

    /**
     * This binding has no scope, so whether callers share one socket repository depends only on
     * how SocketRepositoryImpl itself is annotated.
     */
    @Binds
    abstract fun bindSocketRepository(impl: SocketRepositoryImpl): SocketRepository

    @Binds
    abstract fun bindBillingRepository(impl: BillingRepositoryImpl): BillingRepository

    /**
     * The scope sits on the binding itself, so every class asking for UserRemoteAccountDataSource
     * receives the same instance for the component's lifetime, even if the implementation class
     * declares no scope.
     */
    @Binds
    @Singleton
    abstract fun bindUserRemoteAccountDataSource(impl: OkHttpUserRemoteAccountDataSource): UserRemoteAccountDataSource

    /**
     * Code that records events depends only on AnalyticsTracker, so changing the analytics backend
     * means changing this one binding.
     */
    @Binds
    abstract fun bindAnalyticsTracker(impl: FirebaseAnalyticsTracker): AnalyticsTracker

    /**
     * Each screen's ViewModel asks for its Dependencies interface, as AppBannedViewModel does, and
     * gets the Real implementation bound here. Adding a screen means adding its pair in the same
     * way.
     */
    @Binds
    abstract fun bindAppBannedDependencies(impl: RealAppBannedDependencies): AppBannedDependencies

    @Binds
    abstract fun bindBeforeTalkDependencies(impl: RealBeforeTalkDependencies): BeforeTalkDependencies

    @Binds
    abstract fun bindBlockedListDependencies(impl: RealBlockedListDependencies): BlockedListDependencies

    @Binds
    abstract fun bindChatDependencies(impl: RealChatDependencies): ChatDependencies

    @Binds
    abstract fun bindCustomSettingsDependencies(impl: RealCustomSettingsDependencies): CustomSettingsDependencies

    @Binds
    abstract fun bindEditProfileDependencies(impl: RealEditProfileDependencies): EditProfileDependencies

    @Binds
    abstract fun bindFileShareDependencies(impl: RealFileShareDependencies): FileShareDependencies

    @Binds
    abstract fun bindRegisterDependencies(impl: RealRegisterDependencies): RegisterDependencies

    @Binds
    abstract fun bindRemoveAdsDependencies(impl: RealRemoveAdsDependencies): RemoveAdsDependencies

    @Binds
    abstract fun bindReportProfileDependencies(impl: RealReportProfileDependencies): ReportProfileDependencies

    @Binds
    abstract fun bindSplashScreenDependencies(impl: RealSplashScreenDependencies): SplashScreenDependencies

    @Binds
    abstract fun bindTalkListDependencies(impl: RealTalkListDependencies): TalkListDependencies

    companion object {
        @Provides
        @Singleton
        fun provideAppDispatchers(): AppDispatchers = AndroidAppDispatchers

        @Provides
        @Singleton
        fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics =
            FirebaseAnalytics.getInstance(context)

        /** The Application Hilt hands in is always this app's MyApplication. */
        @Provides
        fun provideMyApplication(application: Application): MyApplication = application as MyApplication
    }
}

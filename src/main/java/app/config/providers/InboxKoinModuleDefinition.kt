/*
 * Fills one Koin module with every inbox-feature binding: the three push and inbox SDKs,
 * repositories, interactors and data sources. Most definitions are small factory objects whose
 * constructor argument picks what they build, and 0 selects the inbox-side product here.
 * OptInStatusSingleDefinition and ClearRemoteSingleDefinition take clearablesQualifier instead.
 * Bindings declared with single give one shared instance per Koin context, while factory ones
 * build a fresh object on each lookup. Each dependency is looked up only when an instance is
 * created, so these registrations can be listed in any order.
 */
package app.config.providers

import com.caltano.platform.di.clearablesQualifier
import com.caltano.platform.feature.inbox.airship.AirshipNativeSdk
import com.caltano.platform.feature.inbox.synorio.SynorioNativeSdk
import com.caltano.platform.feature.inbox.synorio.ClearRemoteDataSource
import com.caltano.platform.feature.inbox.data.source.DefaultOptInStatusLocalLocalDataSource
import com.caltano.platform.feature.inbox.data.source.InboxMessagesRemoteDataSource
import com.caltano.platform.feature.inbox.data.source.PushTokenRemoteDataSource
import com.caltano.platform.feature.inbox.data.source.ShopperIdentificationRemoteDataSource
import com.caltano.platform.feature.inbox.debug.DebugAirshipChannelProvider
import com.caltano.platform.feature.inbox.external.MessageInboxSdk
import com.caltano.platform.feature.inbox.interactor.DefaultIdentifyShopperInteractor
import com.caltano.platform.feature.inbox.interactor.DefaultInboxInteractor
import com.caltano.platform.feature.inbox.interactor.DefaultOptInStatusInteractor
import com.caltano.platform.feature.inbox.interactor.DefaultPushPermissionSyncInteractor
import com.caltano.platform.feature.inbox.koin.CommonInboxKoinModuleProvider
import com.caltano.platform.feature.inbox.koin.ClearRemoteSingleDefinition
import com.caltano.platform.feature.inbox.koin.OptInStatusSingleDefinition
import com.caltano.platform.feature.inbox.onesignal.OneSignalNativeSdk
import com.caltano.platform.feature.inbox.pushnotifications.DefaultOptInStatusRemoteDataSource
import com.caltano.platform.feature.inbox.pushnotifications.PushNotificationHandler
import com.caltano.platform.feature.inbox.repository.DefaultIdentifyShopperRepository
import com.caltano.platform.feature.inbox.repository.DefaultInboxRepository
import com.caltano.platform.feature.inbox.repository.DefaultOptInStatusRepository
import com.caltano.platform.feature.inbox.repository.DefaultPushTokenRepository
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.binds
import kotlin.reflect.KClass

/**
 * Registers the inbox feature's SDKs, repositories, interactors and data sources in a Koin module.
 */
class InboxKoinModuleDefinition(val provider: CommonInboxKoinModuleProvider) : (Module) -> Unit {
    /**
     * Factories such as InboxRepositoryOrViewModelFactory return Any, so each is cast to
     * Definition<T>. Type erasure means the cast is not checked at runtime, so a factory producing
     * the wrong type only fails with ClassCastException where the instance is first used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(module: Module) {
        // Each SDK factory receives the same provider, and each SDK is registered as a single, so
        // one instance is shared across the graph.
        module.single<OneSignalNativeSdk>(definition = OneSignalNativeSdkFactory(provider) as Definition<OneSignalNativeSdk>)
        module.single<SynorioNativeSdk>(definition = SynorioNativeSdkFactory(provider))
        // binds adds DebugAirshipChannelProvider as a second lookup type, so asking for it returns
        // the very same Airship singleton rather than a separate object.
        module.single<AirshipNativeSdk>(definition = AirshipNativeSdkFactory(provider)) binds
            arrayOf<KClass<*>>(DebugAirshipChannelProvider::class)
        // Registered as a factory, so every lookup builds a new DefaultInboxRepository. Index 0
        // makes it pull InboxMessagesRemoteDataSource, which is itself a factory below, so each
        // repository gets its own data source instance.
        module.factory<DefaultInboxRepository>(
            definition = InboxRepositoryOrViewModelFactory(0) as Definition<DefaultInboxRepository>
        )
        // Index 0 makes the factory build DefaultPushTokenRepository from the single
        // PushTokenRemoteDataSource, so all consumers share one repository backed by one source.
        module.single<DefaultPushTokenRepository>(
            definition = PushTokenRepositoryOrViewModelFactory(0) as Definition<DefaultPushTokenRepository>
        )
        // The opt-in repository is built once from the local data source and the remote one, and
        // both of those are also singles here.
        module.single<DefaultOptInStatusRepository>(
            definition = OptInStatusRepositoryOrViewModelFactory(0) as Definition<DefaultOptInStatusRepository>
        )
        module.single<DefaultIdentifyShopperRepository>(
            definition = DeleteAccountAndIdentifyDefinition(0) as Definition<DefaultIdentifyShopperRepository>
        )
        // This definition and the clear-remote one below are keyed by clearablesQualifier rather
        // than by an index.
        module.single<DefaultOptInStatusLocalLocalDataSource>(
            definition = OptInStatusSingleDefinition(clearablesQualifier) as Definition<DefaultOptInStatusLocalLocalDataSource>
        )
        module.factory<DefaultInboxInteractor>(
            definition = InboxAndSplashDefinition(0) as Definition<DefaultInboxInteractor>
        )
        module.factory<DefaultPushPermissionSyncInteractor>(
            definition = PushPermissionSyncDefinition(0) as Definition<DefaultPushPermissionSyncInteractor>
        )
        module.single<MessageInboxSdk>(
            definition = MessageInboxSdkDefinition(0) as Definition<MessageInboxSdk>
        )
        module.single<DefaultIdentifyShopperInteractor>(
            definition = IdentifyShopperAndPushTokenDefinition(0) as Definition<DefaultIdentifyShopperInteractor>
        )
        module.single<DefaultOptInStatusInteractor>(
            definition = OptInShoppingListAndWelcomeDefinition(0) as Definition<DefaultOptInStatusInteractor>
        )
        module.single<ClearRemoteDataSource>(
            definition = ClearRemoteSingleDefinition(clearablesQualifier) as Definition<ClearRemoteDataSource>
        )
        module.single<ShopperIdentificationRemoteDataSource>(
            definition = ShopperIdentificationRemoteDataSourceFactory(0) as Definition<ShopperIdentificationRemoteDataSource>
        )
        // A factory again, matching the inbox repository above: each lookup creates a new remote
        // source.
        module.factory<InboxMessagesRemoteDataSource>(
            definition = InboxMessagesRemoteDataSourceFactory(0) as Definition<InboxMessagesRemoteDataSource>
        )
        module.single<PushTokenRemoteDataSource>(
            definition = PushTokenRemoteDataSourceFactory(0) as Definition<PushTokenRemoteDataSource>
        )
        module.single<DefaultOptInStatusRemoteDataSource>(
            definition = OptInStatusRemoteDataSourceFactory(0) as Definition<DefaultOptInStatusRemoteDataSource>
        )
        module.single<PushNotificationHandler>(
            definition = PushNotificationHandlerFactory(0) as Definition<PushNotificationHandler>
        )
    }
}

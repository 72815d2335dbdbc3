/*
 * Koin definitions for the inbox module choose data sources and the push handler from the
 * messaging backend in the SDK configuration. messagingBackend() reads that configuration again on
 * each resolution. The shopper identification, inbox message and push token sources and the
 * PushNotificationHandler each switch on that enum. The opt-in source always wraps whatever
 * handler the scope yields, so the handler definition and the native SDK the chosen backend needs
 * must be registered before those sources are resolved.
 */
package app.config.providers

import com.caltano.platform.di.ioDispatcherQualifier
import com.caltano.platform.feature.inbox.airship.AirshipInboxMessagesRemoteDataSource
import com.caltano.platform.feature.inbox.airship.AirshipNativeSdk
import com.caltano.platform.feature.inbox.airship.AirshipShopperIdentificationRemoteDataSource
import com.caltano.platform.feature.inbox.data.source.DefaultPushTokenRemoteDataSource
import com.caltano.platform.feature.inbox.data.source.InboxMessagesRemoteDataSource
import com.caltano.platform.feature.inbox.data.source.NoOpInboxMessagesRemoteDataSource
import com.caltano.platform.feature.inbox.data.source.NoOpPushTokenRemoteDataSource
import com.caltano.platform.feature.inbox.data.source.NoOpShopperIdentificationRemoteDataSource
import com.caltano.platform.feature.inbox.data.source.PushTokenRemoteDataSource
import com.caltano.platform.feature.inbox.data.source.ShopperIdentificationRemoteDataSource
import com.caltano.platform.feature.inbox.external.MessageInboxSdk
import com.caltano.platform.feature.inbox.koin.CommonInboxKoinModuleProvider
import com.caltano.platform.feature.inbox.onesignal.OneSignalInboxMessagesRemoteDataSource
import com.caltano.platform.feature.inbox.onesignal.OneSignalNativeSdk
import com.caltano.platform.feature.inbox.pushnotifications.DefaultOptInStatusRemoteDataSource
import com.caltano.platform.feature.inbox.pushnotifications.NoOpPushNotificationHandler
import com.caltano.platform.feature.inbox.pushnotifications.PushNotificationHandler
import com.caltano.platform.feature.inbox.synorio.SynorioInboxMessagesRemoteDataSource
import com.caltano.platform.feature.inbox.synorio.SynorioNativeSdk
import com.caltano.platform.feature.inbox.synorio.SynorioShopperIdentificationRemoteDataSource
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.MessagingBackend
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// The inbox module's definitions (InboxKoinModuleDefinition) that pick their class by the configured
// messaging backend; the provider must be an AppConfigurationProviderImpl. Only index 0 is used.

private fun Scope.messagingBackend(): MessagingBackend =
    (get<AppConfigurationProvider>() as AppConfigurationProviderImpl).sdkConfiguration.messagingBackend

/**
 * The provider's synorioNativeSdk is read at resolution time, and !! throws NullPointerException
 * if it is null, so this definition can be resolved only when that SDK was supplied.
 */
class SynorioNativeSdkFactory(val provider: CommonInboxKoinModuleProvider) : (Scope, ParametersHolder) -> SynorioNativeSdk {
    override fun invoke(scope: Scope, holder: ParametersHolder): SynorioNativeSdk = provider.synorioNativeSdk!!
}

class ShopperIdentificationRemoteDataSourceFactory(val index: Int) : (Scope, ParametersHolder) -> ShopperIdentificationRemoteDataSource {
    /**
     * The when lists every MessagingBackend value without an else, so a new enum value stops
     * compilation here until it is handled.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ShopperIdentificationRemoteDataSource =
        when (scope.messagingBackend()) {
            // Synorio also needs the CoroutineDispatcher bound under ioDispatcherQualifier;
            // Airship needs only its native SDK.
            MessagingBackend.Synorio ->
                SynorioShopperIdentificationRemoteDataSource(scope.get<SynorioNativeSdk>(), scope.get<CoroutineDispatcher>(ioDispatcherQualifier))
            MessagingBackend.Airship -> AirshipShopperIdentificationRemoteDataSource(scope.get<AirshipNativeSdk>())
            // OneSignal shares the no-op source with None here, although it gets a real inbox
            // source and push handler in the factories below.
            MessagingBackend.OneSignal, MessagingBackend.None -> NoOpShopperIdentificationRemoteDataSource()
        }
}

class InboxMessagesRemoteDataSourceFactory(val index: Int) : (Scope, ParametersHolder) -> InboxMessagesRemoteDataSource {
    /**
     * Each real backend resolves the same MessageInboxSdk binding; only the class that wraps it
     * differs per backend.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): InboxMessagesRemoteDataSource =
        when (scope.messagingBackend()) {
            MessagingBackend.Synorio -> SynorioInboxMessagesRemoteDataSource(scope.get<MessageInboxSdk>())
            MessagingBackend.Airship -> AirshipInboxMessagesRemoteDataSource(scope.get<MessageInboxSdk>())
            MessagingBackend.OneSignal -> OneSignalInboxMessagesRemoteDataSource(scope.get<MessageInboxSdk>())
            MessagingBackend.None -> NoOpInboxMessagesRemoteDataSource()
        }
}

class PushTokenRemoteDataSourceFactory(val index: Int) : (Scope, ParametersHolder) -> PushTokenRemoteDataSource {
    /**
     * Every backend except None, OneSignal included, gets the default source around the resolved
     * handler, so PushNotificationHandler must be resolvable for them.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): PushTokenRemoteDataSource =
        when (scope.messagingBackend()) {
            MessagingBackend.None -> NoOpPushTokenRemoteDataSource()
            else -> DefaultPushTokenRemoteDataSource(scope.get<PushNotificationHandler>())
        }
}

// With no backend, PushNotificationHandler is already the no-op handler.
class OptInStatusRemoteDataSourceFactory(val index: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * This factory reads no backend and is typed Any, so the caller's registered type decides how
     * the instance is used.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any =
        DefaultOptInStatusRemoteDataSource(scope.get<PushNotificationHandler>())
}

class PushNotificationHandlerFactory(val index: Int) : (Scope, ParametersHolder) -> PushNotificationHandler {
    /**
     * Each backend's native SDK is returned as the handler itself, so each SDK type is a
     * PushNotificationHandler subtype and comes from its own definition, such as
     * SynorioNativeSdkFactory for Synorio.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): PushNotificationHandler =
        when (scope.messagingBackend()) {
            MessagingBackend.Synorio -> scope.get<SynorioNativeSdk>()
            MessagingBackend.Airship -> scope.get<AirshipNativeSdk>()
            MessagingBackend.OneSignal -> scope.get<OneSignalNativeSdk>()
            // Only None builds a handler here, and each call yields a new no-op instance.
            MessagingBackend.None -> NoOpPushNotificationHandler()
        }
}

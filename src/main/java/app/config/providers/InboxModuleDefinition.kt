/*
 * Registers the inbox messages remote data source, the delivery-method view model and the Android
 * OIDC login view model. The data source is a factory, so every resolution reads the messaging
 * backend again and builds a new instance. The three SDK-backed variants all take the same
 * MessageInboxSdk binding. The view-model bindings only assemble dependencies that are bound in
 * the container.
 */
package app.config.providers

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.priretix.impl.DefaultShopperAddressInteractor
import com.caltano.platform.feature.priretix.presentation.delivery.DefaultPrireTixDeliveryViewModel
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultViewModel
import com.caltano.platform.feature.identity.presentation.oidclogin.AndroidOIDCLoginViewModel
import com.caltano.platform.feature.identity.presentation.oidclogin.OIDCLoginViewModel
import com.caltano.platform.feature.inbox.airship.AirshipInboxMessagesRemoteDataSource
import com.caltano.platform.feature.inbox.synorio.SynorioInboxMessagesRemoteDataSource
import com.caltano.platform.feature.inbox.data.source.NoOpInboxMessagesRemoteDataSource
import com.caltano.platform.feature.inbox.external.MessageInboxSdk
import com.caltano.platform.feature.inbox.onesignal.OneSignalInboxMessagesRemoteDataSource
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.MessagingBackend
import com.caltano.platform.framework.mvi.ViewModelDependencies
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val InboxModuleDefinition =
    listOf(
        module {
            // This is a factory, unlike the identity data source, which is a single. A backend
            // read here reflects the configuration at the time of each get.
            factory {
                val appConfig = get<AppConfigurationProvider>() as AppConfigurationProviderImpl
                when (appConfig.sdkConfiguration.messagingBackend) {
                    // Synorio, Airship and OneSignal all receive whatever instance is bound to
                    // MessageInboxSdk. Only the wrapper class differs, not the SDK object passed
                    // in.
                    MessagingBackend.Synorio -> {
                        SynorioInboxMessagesRemoteDataSource(get<MessageInboxSdk>())
                    }

                    MessagingBackend.Airship -> {
                        AirshipInboxMessagesRemoteDataSource(get<MessageInboxSdk>())
                    }

                    MessagingBackend.OneSignal -> {
                        OneSignalInboxMessagesRemoteDataSource(get<MessageInboxSdk>())
                    }

                    // None builds the no-op source without resolving MessageInboxSdk, so that
                    // binding may be absent when messaging is off.
                    MessagingBackend.None -> {
                        NoOpInboxMessagesRemoteDataSource()
                    }
                }
            }

            // Fulfillment methods selection domain - app level deps
            factory {
                // The dispatcher is the one registered under viewModelDispatcherQualifier, not the
                // IO or UI dispatcher.
                val dispatcher = get<CoroutineDispatcher>(viewModelDispatcherQualifier)
                val dependencies = get<ViewModelDependencies>()
                // The arguments are positional. Here the dispatcher comes before dependencies,
                // which is the reverse of the pick-up view model in PushTokenModuleDefinition.
                DefaultPrireTixDeliveryViewModel(
                    get<DefaultShopperAddressInteractor>(),
                    get<ShopperAccountInteractor>(),
                    get<FulfillmentStoreSearchResultViewModel>(),
                    get<DefaultSessionInteractor>(),
                    dispatcher,
                    dependencies,
                )
            }

            // viewModel ties the wrapper's lifetime to the Android ViewModelStore owner that
            // requests it. The wrapped OIDCLoginViewModel is resolved from the container.
            viewModel {
                AndroidOIDCLoginViewModel(
                    get<OIDCLoginViewModel>(),
                )
            }
        },
    )

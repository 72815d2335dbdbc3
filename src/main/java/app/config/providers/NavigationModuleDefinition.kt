/*
 * Binds PushNotificationHandler to the native SDK of the configured messaging backend, registers a
 * singleton search interactor, and provides a factory for the account onboarding router.
 * OptInModuleDefinition and PushTokenModuleDefinition get their PushNotificationHandler from the
 * binding here, so the backend chosen here decides how their push operations run.
 */
package app.config.providers

import com.caltano.platform.data.search.impl.DefaultSearchRepository
import com.caltano.platform.di.authorizedFlowStartEventQualifier
import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.feature.core.search.DefaultSearchInteractor
import com.caltano.platform.feature.identity.presentation.navigation.AccountOnboardingNavigationRouter
import com.caltano.platform.feature.identity.presentation.navigation.AuthNavigationStartEventFactory
import com.caltano.platform.feature.inbox.airship.AirshipNativeSdk
import com.caltano.platform.feature.inbox.synorio.SynorioNativeSdk
import com.caltano.platform.feature.inbox.onesignal.OneSignalNativeSdk
import com.caltano.platform.feature.inbox.pushnotifications.NoOpPushNotificationHandler
import com.caltano.platform.feature.inbox.pushnotifications.PushNotificationHandler
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.MessagingBackend
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.dsl.module

val NavigationModuleDefinition =
    listOf(
        module {
            // The explicit type registers the result as PushNotificationHandler, so each branch's
            // SDK must implement that interface. The SDK branches return the container's existing
            // SDK instance instead of building a new one. For Synorio, the handler is the same
            // object as the single from InboxModuleProviderDefinition.
            single<PushNotificationHandler> {
                // Like the data-source modules, this requires the provider to be
                // AppConfigurationProviderImpl, or the cast throws.
                val appConfig = get<AppConfigurationProvider>() as AppConfigurationProviderImpl
                when (appConfig.sdkConfiguration.messagingBackend) {
                    MessagingBackend.Synorio -> get<SynorioNativeSdk>()
                    MessagingBackend.Airship -> get<AirshipNativeSdk>()
                    MessagingBackend.OneSignal -> get<OneSignalNativeSdk>()
                    // None is the only branch that builds a new object. It needs no SDK binding.
                    MessagingBackend.None -> NoOpPushNotificationHandler()
                }
            }

            single {
                DefaultSearchInteractor(get<DefaultSearchRepository>())
            }

            // A new router is built on each resolution.
            factory {
                // The arguments are positional. The fourth is a lambda whose get() type is
                // inferred from the constructor parameter, so that dependency is resolved each
                // time the router calls it, not when the router is built.
                AccountOnboardingNavigationRouter(
                    get<CoroutineDispatcher>(uiDispatcherQualifier),
                    get<DefaultNavigationContextSwitcher>(),
                    get<DefaultTordaTecNavigationRouter>(),
                    { get() },
                    get<ScreenNavigationTrackerImpl>(),
                    get<ExternalEvent>(authorizedFlowStartEventQualifier),
                    get<AuthNavigationStartEventFactory>(),
                )
            }
        },
    )

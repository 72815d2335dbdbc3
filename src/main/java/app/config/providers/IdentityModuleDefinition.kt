/*
 * Registers the Koin bindings for the magic-link login screen and for the shopper-identification
 * remote data source. The login binding wraps an already-registered
 * FirebaseMagicLinkLoginViewModel in its Android view-model form. The data source is a singleton
 * picked from the messaging backend in the app configuration.
 */
package app.config.providers

import com.caltano.platform.di.ioDispatcherQualifier
import com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin.AndroidFirebaseMagicLinkLoginViewModel
import com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin.FirebaseMagicLinkLoginViewModel
import com.caltano.platform.feature.inbox.airship.AirshipNativeSdk
import com.caltano.platform.feature.inbox.airship.AirshipShopperIdentificationRemoteDataSource
import com.caltano.platform.feature.inbox.synorio.SynorioNativeSdk
import com.caltano.platform.feature.inbox.synorio.SynorioShopperIdentificationRemoteDataSource
import com.caltano.platform.feature.inbox.data.source.NoOpShopperIdentificationRemoteDataSource
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.MessagingBackend
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val IdentityModuleDefinition =
    listOf(
        module {
            viewModel {
                // The wrapper gets the platform view model from the container rather than building
                // it, so its dependencies are configured wherever FirebaseMagicLinkLoginViewModel
                // is bound.
                AndroidFirebaseMagicLinkLoginViewModel(
                    get<FirebaseMagicLinkLoginViewModel>(),
                )
            }

            // As a single, the backend is read once, on first resolution. Configuration changes
            // after that do not swap the instance.
            single {
                // The bound AppConfigurationProvider must be an AppConfigurationProviderImpl,
                // since the cast throws ClassCastException for any other implementation.
                val appConfig = get<AppConfigurationProvider>() as AppConfigurationProviderImpl
                // The when has no else branch, so a new MessagingBackend value will not compile
                // until it gets a branch here.
                when (appConfig.sdkConfiguration.messagingBackend) {
                    MessagingBackend.Synorio ->
                        SynorioShopperIdentificationRemoteDataSource(get<SynorioNativeSdk>(), get<CoroutineDispatcher>(ioDispatcherQualifier))
                    MessagingBackend.Airship ->
                        AirshipShopperIdentificationRemoteDataSource(
                            get<AirshipNativeSdk>(),
                        )
                    // OneSignal gets the no-op source just like None. That branch resolves no SDK,
                    // so no SDK needs to be bound for these backends.
                    MessagingBackend.OneSignal, MessagingBackend.None ->
                        NoOpShopperIdentificationRemoteDataSource()
                }
            }
        },
    )

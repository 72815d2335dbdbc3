/*
 * Registers the push token remote data source, the pick-up fulfillment view model and the Android
 * app-settings view model. The data source is a singleton chosen from the messaging backend. Its
 * SDK-backed variant delegates to the PushNotificationHandler bound in NavigationModuleDefinition.
 * The view-model bindings only assemble dependencies from the container.
 */
package app.config.providers

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.domain.storelocator.LocationPermission
import com.caltano.platform.feature.priretix.presentation.pickup.DefaultPrireTixPickUpViewModel
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultViewModel
import com.caltano.platform.feature.identity.presentation.appsettings.AppSettingsViewModel
import com.caltano.platform.feature.identity.presentation.appsettings.AppSettingsViewModelAndroid
import com.caltano.platform.feature.inbox.data.source.DefaultPushTokenRemoteDataSource
import com.caltano.platform.feature.inbox.data.source.NoOpPushTokenRemoteDataSource
import com.caltano.platform.feature.inbox.pushnotifications.PushNotificationHandler
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.MessagingBackend
import com.caltano.platform.framework.mvi.ViewModelDependencies
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val PushTokenModuleDefinition =
    listOf(
        module {
            single {
                val appConfig = get<AppConfigurationProvider>() as AppConfigurationProviderImpl
                when (appConfig.sdkConfiguration.messagingBackend) {
                    // All three SDK backends share one implementation. What each backend does
                    // differently comes from the PushNotificationHandler instance it is given.
                    MessagingBackend.Synorio,
                    MessagingBackend.OneSignal,
                    MessagingBackend.Airship,
                    ->
                        DefaultPushTokenRemoteDataSource(get<PushNotificationHandler>())
                    // None resolves no PushNotificationHandler and returns the no-op source.
                    MessagingBackend.None ->
                        NoOpPushTokenRemoteDataSource()
                }
            }

            // The dependencies are resolved in this order: dispatcher, view-model dependencies,
            // home store, location permission, store search view model, and then the shopper
            // account interactor inside the constructor call.
            factory {
                val dispatcher = get<CoroutineDispatcher>(viewModelDispatcherQualifier)
                val dependencies = get<ViewModelDependencies>()
                val userHomeStoreInteractor = get<UserHomeStoreInteractor>()
                val locationPermission = get<LocationPermission>()
                val storeSearchResultViewModel = get<FulfillmentStoreSearchResultViewModel>()
                // Here dependencies come before the dispatcher, which is the reverse of
                // DefaultPrireTixDeliveryViewModel. Swapping them would fail to compile only if
                // the parameter types differ.
                DefaultPrireTixPickUpViewModel(
                    get<ShopperAccountInteractor>(),
                    userHomeStoreInteractor,
                    locationPermission,
                    storeSearchResultViewModel,
                    dependencies,
                    dispatcher,
                )
            }

            // The wrapper lives as long as the requesting ViewModelStore owner. It takes the
            // AppSettingsViewModel bound in the container.
            viewModel {
                AppSettingsViewModelAndroid(
                    get<AppSettingsViewModel>(),
                )
            }
        },
    )

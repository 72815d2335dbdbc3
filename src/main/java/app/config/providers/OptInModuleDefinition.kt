/*
 * Registers a factory for the suggested delivery address view model and a singleton data source
 * for push opt-in status.
 */
package app.config.providers

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DefaultSuggestedDeliveryAddressViewModel
import com.caltano.platform.feature.inbox.pushnotifications.DefaultOptInStatusRemoteDataSource
import com.caltano.platform.feature.inbox.pushnotifications.PushNotificationHandler
import com.caltano.platform.framework.mvi.ViewModelDependencies
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.dsl.module

val OptInModuleDefinition =
    listOf(
        module {
            factory {
                DefaultSuggestedDeliveryAddressViewModel(
                    get<CoroutineDispatcher>(viewModelDispatcherQualifier),
                    get<ViewModelDependencies>(),
                )
            }
            // The handler is the one from NavigationModuleDefinition. Opt-in status therefore goes
            // through the configured backend's SDK, or through the no-op handler when the backend
            // is None.
            single {
                DefaultOptInStatusRemoteDataSource(get<PushNotificationHandler>())
            }
        },
    )

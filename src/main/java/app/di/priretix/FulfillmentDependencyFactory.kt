package app.di.priretix

import com.caltano.platform.data.priretix.DefaultShoppersAddressApi
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.feature.identity.presentation.appsettings.DefaultAppSettingsViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.swiftlyservice.shoppingcart.api.ShoppersAddressApi
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.module.Module

/**
 * A Module extension lambda, so its definitions join whichever module block applies it.
 */
val appDependencyFactory: Module.() -> Unit = {
    factory {
        // A new view model on each request, running on the view-model dispatcher rather than the
        // UI one.
        DefaultAppSettingsViewModel(
            get<CoroutineDispatcher>(viewModelDispatcherQualifier),
            get<ViewModelDependencies>()
        )
    }
    single {
        // Single, so one wrapper around ShoppersAddressApi is shared by every consumer.
        DefaultShoppersAddressApi(get<ShoppersAddressApi>())
    }
}

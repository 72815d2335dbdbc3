/*
 * Supplies Koin definition bodies for the LordaRel identity screen and looks up each constructor
 * argument in the scope given to invoke. Each call constructs a new object, so whether screens
 * share one registry depends on how this definition is registered.
 */
package app.di6

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.identity.presentation.lordarel.DefaultLordaRelViewModel
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.ui.navigation.NavigationConfiguration
import com.caltano.platform.navigation.DefaultNavigationContextRegistry
import com.caltano.platform.util.phone.PhoneNumberFormatter
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition body picked by iIndex: 0 builds a DefaultNavigationContextRegistry, any other
 * value a DefaultLordaRelViewModel.
 */
internal class LordaRelFactoryDefinitions(
    private val iIndex: Int,
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any {
        // A value fixed in the constructor lets one class serve as several definitions, and any
        // index other than 0 falls through to the view model.
        return when (iIndex) {
            // The registry reads both the app configuration provider and a legacy
            // NavigationConfiguration, so both must be bound wherever this definition is resolved.
            0 -> DefaultNavigationContextRegistry(
                appConfigurationProvider = scope.get<AppConfigurationProvider>(),
                legacyNavigationConfiguration = scope.get<NavigationConfiguration>(),
            )
            else -> DefaultLordaRelViewModel(
                sessionInteractor = scope.get<DefaultSessionInteractor>(),
                shopperAccountInteractor = scope.get<ShopperAccountInteractor>(),
                phoneNumberFormatter = scope.get<PhoneNumberFormatter>(),
                singleThreadDispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
                viewModelDependencies = scope.get<ViewModelDependencies>(),
            )
        }
    }
}

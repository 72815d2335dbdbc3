/*
 * Builds the delete-account screen's Koin definitions. The constructor index chooses between a
 * DeeplinkMatcher for 0 and the delete-account view model for any other value, and the view
 * model's dependencies are looked up in the calling scope.
 */
package app.di6

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.identity.presentation.deleteaccount.DefaultDeleteAccountViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.navigation.DeeplinkMatcher
import com.caltano.platform.util.phone.DefaultPhoneValidator
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DeleteAccountFactoryDefinitions(
    private val iIndex: Int,
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any {
        // Any index other than 0 builds the view model, and its dispatcher is the binding under
        // viewModelDispatcherQualifier.
        return when (iIndex) {
            // Needs nothing from the scope, and a new matcher is built on each call.
            0 -> DeeplinkMatcher()
            else -> DefaultDeleteAccountViewModel(
                singleThreadDispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
                shopperAccountInteractor = scope.get<ShopperAccountInteractor>(),
                sessionInteractor = scope.get<DefaultSessionInteractor>(),
                phoneValidator = scope.get<DefaultPhoneValidator>(),
                viewModelDependencies = scope.get<ViewModelDependencies>(),
            )
        }
    }
}

/*
 * Koin definition that builds DefaultUsersCurrentStoreViewModel from the scope: a
 * CoroutineDispatcher chosen by viewModelDispatcherQualifier, the shared ViewModelDependencies,
 * and the home store and shopper account interactors.
 */
package app.currentstore

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.feature.currentstore.presentation.DefaultUsersCurrentStoreViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UsersCurrentStoreViewModelDefinition : Function2<Scope, ParametersHolder, DefaultUsersCurrentStoreViewModel> {
    /**
     * The dispatcher is matched by qualifier, so a CoroutineDispatcher registered without
     * viewModelDispatcherQualifier does not satisfy it, and a missing qualified one makes
     * scope.get throw.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DefaultUsersCurrentStoreViewModel =
        DefaultUsersCurrentStoreViewModel(
            singleThreadDispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
            dependencies = scope.get<ViewModelDependencies>(),
            userHomeStoreInteractor = scope.get<UserHomeStoreInteractor>(),
            shopperAccountInteractor = scope.get<ShopperAccountInteractor>(),
        )
}

/*
 * Kind 0 sets the dataLoadState of a UserAddressModelState to Loading(false). Any other kind
 * treats the argument as a Koin Module, adds one single definition to it and returns Unit.
 */
package app.delivery.lambdas

import app.di.factories.SearchHistoryCouponsFactory
import com.caltano.platform.domain.forceupdate.DefaultForceUpdateInteractor
import com.caltano.platform.feature.priretix.presentation.savedaddresses.UserAddressModelState
import com.caltano.platform.framework.mvi.LoadState
import org.koin.core.definition.Definition
import org.koin.core.module.Module

class LoadingOrModuleLambda(
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * The suppression covers the unchecked cast of the factory to
     * Definition<DefaultForceUpdateInteractor>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = if (kind == 0) {
        with(p1 as UserAddressModelState) { copy(commonState = commonState.copy(dataLoadState = LoadState.Loading(false))) }
    }
    else {
        // Registers DefaultForceUpdateInteractor as a singleton in the module
        (p1 as Module).single(definition = SearchHistoryCouponsFactory(2) as Definition<DefaultForceUpdateInteractor>)
        Unit
    }
}

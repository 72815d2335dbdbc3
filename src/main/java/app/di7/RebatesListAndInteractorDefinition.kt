/*
 * Builds either the Android rebates list view model, a wrapper around a RebatesListViewModel taken
 * from the scope, or the rebates interactor. The interactor branch gathers eight dependencies: a
 * background dispatcher, the rebates repository, the shopper account and two home store
 * interactors, app configuration, a time provider, and the by-category multiplexer whose type
 * CouponsAndRebatesMultiplexerDefinition constructs. The interactor type it returns is the one the
 * BraleVo and WalletV2 view model definitions resolve.
 */
package app.di7

import com.caltano.platform.di.backgroundDispatcherQualifier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.rebates.DefaultAllRebatesByCategoryMultiplexer
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesInteractor
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesRepository
import com.caltano.platform.domain.loyalty.rebates.HomeStoreStateNameInteractor
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.ui.loyalty.rebates.AndroidRebatesListViewModel
import com.caltano.platform.ui.loyalty.rebates.RebatesListViewModel
import com.caltano.platform.util.SystemTimeProvider
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definitions sharing one class; caseIndex picks which one is built.
class RebatesListAndInteractorDefinition(val caseIndex: Int) :
    Function2<Scope, ParametersHolder, Any?> {
    /**
     * Index 0 yields the view model, and any other value, for example 1, yields the interactor.
     * The parameters holder is not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? = when (caseIndex) {
        // The wrapper takes only the list view model, which must itself be registered in the same
        // scope for this lookup to succeed.
        0 -> AndroidRebatesListViewModel(scope.get<RebatesListViewModel>(
            clazz = RebatesListViewModel::class,
            qualifier = null,
            parameters = null))
        else -> {
            // Dependencies are resolved in this order before being passed on.
            val dispatcher = scope.get<CoroutineDispatcher>(
                clazz = CoroutineDispatcher::class,
                qualifier = backgroundDispatcherQualifier,
                parameters = null)
            val homeStoreStateNameInteractor = scope.get<HomeStoreStateNameInteractor>(
                clazz = HomeStoreStateNameInteractor::class,
                qualifier = null,
                parameters = null)
            val userHomeStoreInteractor = scope.get<UserHomeStoreInteractor>(
                clazz = UserHomeStoreInteractor::class,
                qualifier = null,
                parameters = null)
            val repository = scope.get<DefaultRebatesRepository>(
                clazz = DefaultRebatesRepository::class,
                qualifier = null,
                parameters = null)
            val shopperAccountInteractor = scope.get<ShopperAccountInteractor>(
                clazz = ShopperAccountInteractor::class,
                qualifier = null,
                parameters = null)
            val timeProvider = scope.get<SystemTimeProvider>(
                clazz = SystemTimeProvider::class,
                qualifier = null,
                parameters = null)
            val multiplexer = scope.get<DefaultAllRebatesByCategoryMultiplexer>(
                clazz = DefaultAllRebatesByCategoryMultiplexer::class,
                qualifier = null,
                parameters = null)
            val configurationProvider = scope.get<AppConfigurationProvider>(
                clazz = AppConfigurationProvider::class,
                qualifier = null,
                parameters = null)
            // Arguments follow the interactor constructor's positions, not the lookup order above.
            // The repository and shopper account interactor come before the two home store
            // interactors, and the time provider sits just before the multiplexer, so match
            // positions to the constructor when editing.
            DefaultRebatesInteractor(dispatcher,
                repository,
                shopperAccountInteractor,
                homeStoreStateNameInteractor,
                userHomeStoreInteractor,
                configurationProvider,
                timeProvider,
                multiplexer)
        }
    }
}

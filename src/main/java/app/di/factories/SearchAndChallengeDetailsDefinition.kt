/*
 * Koin factory definition that either wraps the search screen view model for Android (variant 0)
 * or assembles the challenge details view model (any other value), by the variant fixed at
 * construction. All dependencies come from the invoking scope. Most lookups pass an explicit null
 * qualifier, which selects the same unqualified definitions as omitting it, and only the
 * dispatcher lookup is qualified for view models.
 */
package app.di.factories

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.challenges.DefaultChallengesInteractor
import com.caltano.platform.feature.products.presentation.searchscreen.AndroidSearchScreenViewModel
import com.caltano.platform.feature.products.presentation.searchscreen.SearchScreenViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.ui.sharing.TordaTecFactoryService
import com.caltano.platform.ui.loyalty.challenges.details.DefaultChallengeDetailsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Variant 0 builds the Android search screen view model, any other the challenge details view model. */
class SearchAndChallengeDetailsDefinition(
    val variant: Int,
) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        when (variant) {
            0 -> {
                // Fails with Koin's missing-definition error if no SearchScreenViewModel is
                // registered in a scope reachable from this one.
                val dependency: SearchScreenViewModel = scope.get(
                    SearchScreenViewModel::class,
                    null,
                )
                return AndroidSearchScreenViewModel(dependency)
            }
            else -> {
                val challengesInteractor: DefaultChallengesInteractor = scope.get(DefaultChallengesInteractor::class, null)
                val coroutineDispatcher: CoroutineDispatcher = scope.get(CoroutineDispatcher::class, viewModelDispatcherQualifier)
                val viewModelDependencies: ViewModelDependencies = scope.get(ViewModelDependencies::class, null)
                val tordaTecFactoryService: TordaTecFactoryService = scope.get(TordaTecFactoryService::class, null)
                val shopperAccountInteractor: ShopperAccountInteractor = scope.get(ShopperAccountInteractor::class, null)
                // The five arguments are passed in the order they were resolved, and that order
                // must match the constructor's positional parameters.
                return DefaultChallengeDetailsViewModel(
                    challengesInteractor,
                    coroutineDispatcher,
                    viewModelDependencies,
                    tordaTecFactoryService,
                    shopperAccountInteractor,
                )
            }
        }
    }
}

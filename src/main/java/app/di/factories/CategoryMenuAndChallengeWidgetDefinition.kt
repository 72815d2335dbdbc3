/*
 * Koin factory definition whose variant, fixed at construction, chooses between wrapping the
 * category menu screen view model for Android and building the vertical challenges list widget
 * composite. Every dependency is resolved from the invoking scope with reified get calls, which
 * find the same type-keyed definitions as passing the class explicitly.
 */
package app.di.factories

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.loyalty.rewards.points.DefaultRewardPointsInteractor
import com.caltano.platform.feature.products.presentation.categorymenuscreen.AndroidCategoryMenuScreenViewModel
import com.caltano.platform.feature.products.presentation.categorymenuscreen.CategoryMenuScreenViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListViewModel
import com.caltano.platform.ui.loyalty.challenges.widget.vertical.DefaultChallengesListWidgetCompositeViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Variant 0 builds the Android category menu view model, any other the challenges list widget composite. */
class CategoryMenuAndChallengeWidgetDefinition(
    val variant: Int,
) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        // Any variant other than 0 falls into the widget branch.
        when (variant) {
            0 -> {
                val dependency: CategoryMenuScreenViewModel = scope.get<CategoryMenuScreenViewModel>()
                return AndroidCategoryMenuScreenViewModel(dependency)
            }
            else -> {
                val challengeListViewModel: ChallengeListViewModel = scope.get<ChallengeListViewModel>()
                // The view model dispatcher qualifier keeps this from resolving a plain
                // unqualified dispatcher.
                val coroutineDispatcher: CoroutineDispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier)
                val viewModelDependencies: ViewModelDependencies = scope.get<ViewModelDependencies>()
                val rewardPointsInteractor: DefaultRewardPointsInteractor = scope.get<DefaultRewardPointsInteractor>()
                // The challenge list view model comes first and the reward points interactor last,
                // matching the constructor's positional order.
                return DefaultChallengesListWidgetCompositeViewModel(
                    challengeListViewModel,
                    coroutineDispatcher,
                    viewModelDependencies,
                    rewardPointsInteractor,
                )
            }
        }
    }
}

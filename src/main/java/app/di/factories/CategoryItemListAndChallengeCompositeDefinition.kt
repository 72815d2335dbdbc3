/*
 * Koin factory definition that builds one of two view models, chosen by the variant number fixed
 * at construction. When invoked, it resolves every constructor argument from the given scope and
 * passes them in by position. Variant 0 passes a resolved CategoryItemListScreenViewModel into the
 * Android category item list view model, and any other value assembles the challenge list
 * composite.
 */
package app.di.factories

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.feature.products.presentation.categoryitemlistscreen.AndroidCategoryItemListScreenViewModel
import com.caltano.platform.feature.products.presentation.categoryitemlistscreen.CategoryItemListScreenViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListViewModel
import com.caltano.platform.ui.loyalty.challenges.list.DefaultChallengeListCompositeViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Variant 0 builds the Android category item list view model, any other the challenge list composite. */
class CategoryItemListAndChallengeCompositeDefinition(
    val variant: Int,
) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        // Only 0 is tested, so every other value, negative ones included, takes the challenge
        // composite branch.
        when (variant) {
            0 -> {
                val dependency: CategoryItemListScreenViewModel = scope.get(CategoryItemListScreenViewModel::class)
                return AndroidCategoryItemListScreenViewModel(dependency)
            }
            else -> {
                val challengeListViewModel: ChallengeListViewModel = scope.get(ChallengeListViewModel::class)
                val contentHeaderAdViewModel: AdsViewModel = scope.get(AdsViewModel::class)
                // Both ad view models come from the same unqualified AdsViewModel lookup, so
                // whether they are one object depends on how that type is registered. Because they
                // share a type, swapping them in the constructor call would still compile.
                val adsViewModel: AdsViewModel = scope.get(AdsViewModel::class)
                val coroutineDispatcher: CoroutineDispatcher = scope.get(CoroutineDispatcher::class, viewModelDispatcherQualifier)
                val viewModelDependencies: ViewModelDependencies = scope.get(ViewModelDependencies::class)
                val usersCurrentStoreViewModel: UsersCurrentStoreViewModel = scope.get(UsersCurrentStoreViewModel::class)
                return DefaultChallengeListCompositeViewModel(
                    challengeListViewModel,
                    usersCurrentStoreViewModel,
                    contentHeaderAdViewModel,
                    adsViewModel,
                    coroutineDispatcher,
                    viewModelDependencies,
                )
            }
        }
    }
}

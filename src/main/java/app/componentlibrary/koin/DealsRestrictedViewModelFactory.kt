/*
 * Creates either the share sheet demo view model or the restricted deals home view model from a
 * Koin scope, chosen by the id passed at construction. Both resolve their dispatcher under the
 * view-model dispatcher qualifier plus a shared dependencies object of inferred type.
 */
package app.componentlibrary.koin

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.feature.componentlibrary.presentation.sharesheet.DefaultShareSheetDemoViewModel
import com.caltano.platform.feature.deals.presentation.categoryselection.DealsCategoriesViewModel
import com.caltano.platform.feature.deals.presentation.dealslist.DealsListViewModel
import com.caltano.platform.feature.deals.presentation.restricted.DefaultDealsHomeRestrictedViewModel
import com.caltano.platform.presentation.ads.AdsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class DealsRestrictedViewModelFactory(
    id: Int,
) : (Scope, ParametersHolder) -> Any? {
    /**
     * Fixed when the factory is built, so one instance always produces the same kind of view
     * model.
     */
    private val id: Int

    init {
        this.id = id
    }

    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        // 0 selects the share sheet demo and every other id selects the restricted deals home.
        when(id) {
            0 -> {
                // The dispatcher is passed under the parameter name singleThreadDispatcher, but it
                // is the same qualified lookup as the other branch.
                return DefaultShareSheetDemoViewModel(
                    singleThreadDispatcher = p1.get<CoroutineDispatcher>(
                        qualifier = viewModelDispatcherQualifier
                    ),
                    viewModelDependencies = p1.get()
                )
            }

            else -> {
                // Header and bottom ads are two separate AdsViewModel lookups, and the active
                // deals list and categories come from the scope by type.
                return DefaultDealsHomeRestrictedViewModel(
                    dispatcher = p1.get<CoroutineDispatcher>(
                        qualifier = viewModelDispatcherQualifier
                    ),
                    viewModelDependencies = p1.get(),
                    activeDealsListViewModel = p1.get<DealsListViewModel>(),
                    categoriesViewModel = p1.get<DealsCategoriesViewModel>(),
                    headerAdsViewModel = p1.get<AdsViewModel>(),
                    bottomAdsViewModel = p1.get<AdsViewModel>()
                )
            }
        }
    }
}

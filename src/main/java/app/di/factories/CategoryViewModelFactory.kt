/*
 * Builds one of two view models for a Koin factory definition and resolves every constructor
 * argument from the Scope it is given. The index fixed at construction picks the result: 0 gives
 * the subcategory list view model, and any other value gives the composite coupons view model. The
 * ParametersHolder is never read, so parameters passed at the call site have no effect on what is
 * built.
 */
package app.di.factories

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.domain.taxonomy.DefaultTaxonomyInteractor
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.feature.products.presentation.subcategorylist.DefaultSubcategoryListViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewModel
import com.caltano.platform.ui.loyalty.coupons.category.ObbeTixViewModel
import com.caltano.platform.ui.loyalty.coupons.category.DefaultObbeTixCompositeViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// index selects which Koin factory definition this instance builds
class CategoryViewModelFactory(
    val index: Int,
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Every index except 0 reaches the else branch, negatives included, so index 1 and index 7
        // both build DefaultObbeTixCompositeViewModel.
        return when (index) {
            // The dispatcher is looked up with viewModelDispatcherQualifier rather than as a plain
            // CoroutineDispatcher. In the else branch, the top and bottom ads view models come
            // from two identical get calls, so whether they are separate objects depends on how
            // AdsViewModel is registered.
            0 -> DefaultSubcategoryListViewModel(
                taxonomyInteractor = scope.get<DefaultTaxonomyInteractor>(),
                singleThreadDispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
                viewModelDependencies = scope.get<ViewModelDependencies>(),
                userHomeStoreInteractor = scope.get<UserHomeStoreInteractor>(),
            )
            
            else -> DefaultObbeTixCompositeViewModel(
                singleThreadDispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier),
                viewModelDependencies = scope.get<ViewModelDependencies>(),
                obbeTixViewModel = scope.get<ObbeTixViewModel>(),
                couponsAndRebatesListViewModel = scope.get<CouponsAndRebatesListViewModel>(),
                usersCurrentStoreViewModel = scope.get<UsersCurrentStoreViewModel>(),
                topAdsViewModel = scope.get<AdsViewModel>(),
                bottomAdsViewModel = scope.get<AdsViewModel>(),
            )
            
        }
    }
}

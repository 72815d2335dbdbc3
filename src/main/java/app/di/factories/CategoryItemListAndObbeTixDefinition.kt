/*
 * Koin factory definition that builds either the category item list screen view model or the
 * coupon category view model, depending on the variant fixed at construction. Each branch pulls
 * all of its constructor arguments from the scope it is invoked with and passes them by position.
 * Only the subcategory list lookup also uses the call's parameters.
 */
package app.di.factories

import app.di.support.KoinClassRefs
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsInteractor
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.domain.taxonomy.DefaultTaxonomyInteractor
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.feature.products.presentation.categoryitemlistscreen.DefaultCategoryItemListScreenViewModel
import com.caltano.platform.feature.products.presentation.productlist.ProductListViewModel
import com.caltano.platform.feature.products.presentation.subcategorylist.SubcategoryListViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.ui.loyalty.coupons.category.DefaultObbeTixViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Variant 0 builds the category item list view model, any other the coupon category view model. */
class CategoryItemListAndObbeTixDefinition(
    val variant: Int,
) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        when (variant) {
            0 -> {
                // The subcategory list view model is found through a class reference that the
                // KoinClassRefs helper builds from the scope, the call's parameters and the Java
                // class, rather than through a fixed KClass like the other lookups.
                val subcategoryListViewModel: SubcategoryListViewModel = with(KoinClassRefs) {
                    scope.get(scope.resolveKotlinClass("\$this\$factory", parameters, "it", SubcategoryListViewModel::class.java))
                }
                val productListViewModel: ProductListViewModel = scope.get(ProductListViewModel::class)
                // The qualifier picks the dispatcher registered for view models rather than any
                // unqualified CoroutineDispatcher definition.
                val coroutineDispatcher: CoroutineDispatcher = scope.get(CoroutineDispatcher::class, viewModelDispatcherQualifier)
                val viewModelDependencies: ViewModelDependencies = scope.get(ViewModelDependencies::class)
                val usersCurrentStoreViewModel: UsersCurrentStoreViewModel = scope.get(UsersCurrentStoreViewModel::class)
                // Two separate unqualified AdsViewModel lookups fill the content header slot and
                // the general ads slot. Because they share a type, the compiler cannot catch them
                // being passed in the wrong order.
                val contentHeaderAdViewModel: AdsViewModel = scope.get(AdsViewModel::class)
                val adsViewModel: AdsViewModel = scope.get(AdsViewModel::class)
                val defaultTaxonomyInteractor: DefaultTaxonomyInteractor = scope.get(DefaultTaxonomyInteractor::class)
                val userHomeStoreInteractor: UserHomeStoreInteractor = scope.get(UserHomeStoreInteractor::class)
                // Arguments are positional, so the order here must follow the constructor, not the
                // order of resolution above. For example, the current store view model is fetched
                // fifth but passed third.
                return DefaultCategoryItemListScreenViewModel(
                    subcategoryListViewModel,
                    productListViewModel,
                    usersCurrentStoreViewModel,
                    contentHeaderAdViewModel,
                    adsViewModel,
                    defaultTaxonomyInteractor,
                    userHomeStoreInteractor,
                    coroutineDispatcher,
                    viewModelDependencies,
                )
            }
            else -> {
                val coroutineDispatcher: CoroutineDispatcher = scope.get(CoroutineDispatcher::class, viewModelDispatcherQualifier)
                val viewModelDependencies: ViewModelDependencies = scope.get(ViewModelDependencies::class)
                val couponsInteractor: DefaultCouponsInteractor = scope.get(DefaultCouponsInteractor::class)
                return DefaultObbeTixViewModel(
                    coroutineDispatcher,
                    viewModelDependencies,
                    couponsInteractor,
                )
            }
        }
    }
}

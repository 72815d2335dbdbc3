/*
 * Definition typed over Any? so that one class can serve two call shapes. With a Scope first, it
 * builds the Android product details view model (variant 0) or the challenge list view model (any
 * variant except 0 and 1). With two Strings (variant 1), it produces a multiple banner placement
 * state.
 */
package app.di.factories

import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.challenges.DefaultChallengesInteractor
import com.caltano.platform.feature.products.presentation.productdetailsscreen.AndroidProductDetailsScreenViewModel
import com.caltano.platform.feature.products.presentation.productdetailsscreen.ProductDetailsScreenViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import com.caltano.platform.ui.loyalty.challenges.list.DefaultChallengeListViewModel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope

/**
 * Variant 0 builds the Android product details view model, variant 1 takes two strings and
 * delegates to the multiple banner state, any other variant builds the challenge list view model.
 */
class ProductDetailsAndChallengeListDefinition(
    val variant: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (variant) {
            0 -> {
                // The cast throws ClassCastException if the first argument is not a Scope, which
                // is what happens when this variant receives the two-String call shape.
                val scope = first as Scope
                val dependency: ProductDetailsScreenViewModel = scope.get<ProductDetailsScreenViewModel>()
                return AndroidProductDetailsScreenViewModel(dependency)
            }
            // Both arguments must be Strings here, or the casts throw; what the two strings mean
            // is decided by fromStrings.
            1 -> return SwiftlyAdPlacementViewState.MultipleBanner.fromStrings(first as String, second as String)
            else -> {
                val scope = first as Scope
                val challengesInteractor: DefaultChallengesInteractor = scope.get<DefaultChallengesInteractor>()
                val shopperAccountInteractor: ShopperAccountInteractor = scope.get<ShopperAccountInteractor>()
                val coroutineDispatcher: CoroutineDispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier)
                val viewModelDependencies: ViewModelDependencies = scope.get<ViewModelDependencies>()
                // Dependencies are passed in the constructor's positional order.
                return DefaultChallengeListViewModel(
                    challengesInteractor,
                    shopperAccountInteractor,
                    coroutineDispatcher,
                    viewModelDependencies,
                )
            }
        }
    }
}

/*
 * Holds state helpers for on-sale and product-list screens and a Koin permissions registration.
 * Reducers copy one field into a new state, and the registration helper returns a lambda that must
 * run with a Koin Module as receiver.
 */
package app.onsale.reducers

import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewState
import com.caltano.platform.feature.products.presentation.onsaleforyou.OnSaleForYouModelState
import com.caltano.platform.feature.products.presentation.productlist.ProductListArguments
import com.caltano.platform.feature.products.presentation.productlist.ProductListModelState
import com.caltano.platform.permissions.koin.AndroidSwiftlyPermissionKoinModuleProvider
import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState
import dev.icerock.moko.permissions.PermissionsController
import dev.icerock.moko.permissions.PermissionsControllerImpl
import org.koin.core.module.Module

/**
 * Takes only productComponentViewStates from the view state. The rest of the view state is
 * dropped, and the other model fields carry over unchanged.
 */
fun OnSaleForYouModelState.map(viewState: ProductComponentViewState<SwiftlyVProductCardViewState>): OnSaleForYouModelState {
    return this.copy(
        vProductCardViewStates = viewState.productComponentViewStates,
    )
}

/**
 * categoryId comes from the arguments. All other list state carries over.
 */
val setArguments: (ProductListArguments) -> (ProductListModelState) -> ProductListModelState =
    { args ->
        { state ->
            state.copy(
                categoryId = args.categoryId,
            )
        }
    }

// Registers the permissions controller as a singleton in the root scope.
val permissionsDefinitions: (AndroidSwiftlyPermissionKoinModuleProvider) -> Module.() -> Unit =
    { provider ->
        {
            // A single is built on the first resolution and then reused, so the context read at
            // that moment stays with the controller. Later changes to the provider's context do
            // not reach it.
            single<PermissionsController> { PermissionsControllerImpl(provider.context) }
        }
    }

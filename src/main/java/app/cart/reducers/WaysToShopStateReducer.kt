/*
 * Gives one cart reducer, one product-list reducer and a Koin registration helper. Each is
 * curried, so the data is bound first and the returned function is applied later, by copy or
 * inside a module block.
 */
package app.cart.reducers

import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.feature.cart.presentation.cart.CartModelState
import com.caltano.platform.feature.products.presentation.productlist.ProductListModelState
import com.caltano.platform.feature.products.presentation.search.Flag
import com.caltano.platform.resources.SwiftlyStringProvider
import com.caltano.platform.resources.koin.AndroidSwiftlyStringProviderModuleProvider
import org.koin.core.module.Module

fun CartModelState.map(waysToShop: WaysToShop): CartModelState {
    return this.copy(
        shopperWaysToShop = waysToShop,
    )
}

/**
 * Works the same as setFlags: the whole flags list is swapped for the given one.
 */
val setSelectedFlags: (ArrayList<Flag>) -> (ProductListModelState) -> ProductListModelState =
    { selectedFlags ->
        { currentState ->
            currentState.copy(
                flags = selectedFlags,
            )
        }
    }

// Registers the string provider as a factory in the root scope.
val stringProviderDefinitions: (AndroidSwiftlyStringProviderModuleProvider) -> Module.() -> Unit =
    { provider ->
        {
            // Because this is a factory, each resolution calls createStringProvider again and gets
            // a new instance, with no caching.
            factory<SwiftlyStringProvider> { provider.createStringProvider() }
        }
    }

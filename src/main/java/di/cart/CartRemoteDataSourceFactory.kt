/*
 * Koin definition lambda that builds a DefaultCartRemoteDataSource around a ShoppingCartApi
 * resolved from the scope, without reading the parameters holder.
 */
package di.cart

import com.caltano.platform.data.cart.impl.DefaultCartRemoteDataSource
import com.caltano.platform.swiftlyservice.shoppingcart.api.ShoppingCartApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for CartRemoteDataSource
 */
class CartRemoteDataSourceFactory : Function2<Scope, ParametersHolder, DefaultCartRemoteDataSource> {
    override fun invoke(scope: Scope, holder: ParametersHolder): DefaultCartRemoteDataSource {
        // Koin throws here if the scope has no ShoppingCartApi definition.
        val shoppingCartApi = scope.get<ShoppingCartApi>()
        return DefaultCartRemoteDataSource(shoppingCartApi = shoppingCartApi)
    }
}

/*
 * Chooses by variant among converting product responses to domain products, marking an ad id as
 * viewed in the ads state, and configuring a navigation argument as a string whose default is a
 * force update type's name.
 */
package app.lambdas

import com.caltano.platform.swiftlyservice.productcatalog.model.Product as ProductResponse
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.data.products.impl.DefaultProductsRemoteDataSource
import com.caltano.platform.feature.core.forceudpate.model.ForceUpdate
import com.caltano.platform.presentation.ads.AdsModelState

class ProductsNavArgumentAction(val captured: Any, val variant: Int):
    (Any) -> Any {
    override fun invoke(input: Any): Any =
        when (variant) {
            0 -> with(captured as DefaultProductsRemoteDataSource) { (input as List<ProductResponse>).map { it.toDomainProduct() } }
            // Adding the pair replaces any existing entry for the same id, so viewing an ad twice
            // leaves a single true entry.
            1 -> (input as AdsModelState).let { state ->
                state.copy(
                    adsViewed = state.adsViewed + ((captured as String) to true)
                )
            }
            else -> (input as NavArgumentBuilder).let { builder ->
                builder.type = NavType.StringType
                builder.defaultValue = (captured as ForceUpdate).type.name
                Unit
            }
        }
}

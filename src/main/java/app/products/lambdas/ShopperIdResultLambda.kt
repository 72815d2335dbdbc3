/*
 * Cases 0 and 1 serve the category preview, and any other id turns a shopper root value into a
 * GetShopperIdResult.
 */
package app.products.lambdas

import com.caltano.platform.domain.auth.custom.GetShopperIdResult
import com.caltano.platform.feature.products.presentation.categorypreview.CategoryPreviewModelState
import com.caltano.platform.swiftlyservice.consumer.model.ShopperRootValue
import com.caltano.platform.util.logger

class ShopperIdResultLambda(
    val id: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any {
        return when(id) {
            0 -> {
                p1 as CategoryPreviewModelState
                // The copy passes back the state's own storeId, so no field changes.
                p1.copy(storeId = p1.storeId)
            }
            1 -> {
                p1 as String
                logger.d { "SwiftlyCircularCore 'Minimal Added' View All Button Action" }
            }
            else -> {
                p1 as ShopperRootValue
                // Reads the id from the embedded account attributes and the anonymous flag from
                // the shopper.
                GetShopperIdResult(
                    p1.embedded.account.attributes.id,
                    p1.shopper.anonymous,
                )
            }
        }
    }
}

/*
 * Dispatches on a variant number to one of three actions on a captured value: mapping a catalog
 * product through the data source, storing an error in an ads state's common state, or sending a
 * token input change intent to the debug token override view model.
 */
package app.lambdas

import com.caltano.platform.data.products.impl.DefaultProductsRemoteDataSource
import com.caltano.platform.feature.debugmenu.presentation.koin.AndroidTokenOverrideViewModel
import com.caltano.platform.feature.debugmenu.presentation.tokenoverride.TokenOverrideIntent
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.presentation.ads.AdsModelState
import com.caltano.platform.swiftlyservice.productcatalog.model.Product

class ProductsAdsStateAction(val captured: Any, val variant: Int):
    (Any) -> Any {
    override fun invoke(input: Any): Any =
        when (variant) {
            0 -> DefaultProductsRemoteDataSource.mapProduct(captured as DefaultProductsRemoteDataSource, input as Product)
            // Only the nested common state's error changes; every other ads state field is kept.
            1 -> (input as AdsModelState).let { state ->  state.copy(commonState = state.commonState.copy(error = captured as Error))  }
            else -> (input as String).let { token ->
                (captured as AndroidTokenOverrideViewModel).onIntent(TokenOverrideIntent.OnTokenInputChange(token))
                // The intent is sent for its side effect, and the function returns Unit.
                Unit
            }
        }
}

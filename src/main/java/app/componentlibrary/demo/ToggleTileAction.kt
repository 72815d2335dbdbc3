/*
 * One class serves two unrelated roles chosen by kind. For kind 0, target must be the view model
 * and value a String. Otherwise they must be a cart remote data source and a ShoppingCartResponse,
 * or the casts throw.
 */
package app.componentlibrary.demo

import com.caltano.platform.data.cart.impl.DefaultCartRemoteDataSource
import com.caltano.platform.feature.componentlibrary.presentation.LanraRioDemoViewModelAndroid
import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoIntent
import com.caltano.platform.swiftlyservice.shoppingcart.model.ShoppingCartResponse

// kind 0: forwards a toggle tile click to the view model; otherwise maps a cart response.
class ToggleTileAction(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any =
        when (kind) {
            0 -> {
                (target as LanraRioDemoViewModelAndroid).onIntent(
                    LanraRioDemoIntent.OnToggleTileClicked(value as String),
                )
                // Returns Unit so that this branch still satisfies the Any result type.
                Unit
            }
            else -> DefaultCartRemoteDataSource.mapCartResponse(
                target as DefaultCartRemoteDataSource,
                value as ShoppingCartResponse,
            )
        }
}

package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.feature.cart.presentation.navigation.CartFullScreenStartEvent
import com.caltano.platform.feature.debugmenu.presentation.tokenoverride.TokenOverrideModelState
import com.caltano.platform.feature.storelocator.data.DefaultStoreLocatorRemoteDataSource
import com.caltano.platform.swiftlyservice.stores.model.StoresResponse

class TokenValueLambda(
    val receiver: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 ->
                return p1.let {
                    (
                        it as TokenOverrideModelState
                    ).copy(accessTokenOverride = receiver as String?)
                }
            1 ->
                return p1.let {
                    it as NavArgumentBuilder
                    it.type = NavType.StringType
                    it.defaultValue = (receiver as CartFullScreenStartEvent.Checkout).title
                }
        }

        // Every other caseIndex lands here and needs a DefaultStoreLocatorRemoteDataSource
        // receiver.
        return p1.let {
            (receiver as DefaultStoreLocatorRemoteDataSource).toDomain(
                it as StoresResponse,
            )
        }
    }
}

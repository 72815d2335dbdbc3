/*
 * Maps its argument by caseIndex, using the receiver given at construction: it puts an
 * input-change intent's token into TokenOverrideModelState, configures a navigation argument that
 * defaults to a checkout URL, or turns a StoresResponse into a domain list. The type the receiver
 * must have depends on caseIndex and is checked only by the cast in the chosen branch, so a
 * mismatched pair throws at invoke, not at construction.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.feature.cart.presentation.navigation.CartFullScreenStartEvent
import com.caltano.platform.feature.debugmenu.presentation.tokenoverride.TokenOverrideIntent
import com.caltano.platform.feature.debugmenu.presentation.tokenoverride.TokenOverrideModelState
import com.caltano.platform.feature.storelocator.data.DefaultStoreLocatorRemoteDataSource
import com.caltano.platform.swiftlyservice.stores.model.StoresResponse

class TokenInputLambda(
    val receiver: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 ->
                return p1.let {
                    (
                        it as
                            TokenOverrideModelState
                    ).copy(accessTokenOverride = (receiver as TokenOverrideIntent.OnTokenInputChange).token)
                }
            1 ->
                return p1.let {
                    it as
                        NavArgumentBuilder
                    it.type = NavType.k
                    // The block ends in an assignment, so this case returns Unit.
                    it.defaultValue = (receiver as CartFullScreenStartEvent.Checkout).url
                }
        }

        return p1.let {
            DefaultStoreLocatorRemoteDataSource.toDomainList(
                receiver as DefaultStoreLocatorRemoteDataSource,
                it as StoresResponse,
            )
        }
    }
}

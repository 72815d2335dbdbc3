/*
 * Picks one of three mappings by kind. Kind 0 maps activated rebates to domain values with the
 * captured data source. Kind 1 replaces a coupons list state's stateMap with the captured map. Any
 * other kind moves the captured id back within a wallet state.
 */
package app.loyalty.mapping2

import com.caltano.platform.data.loyalty.rebates.DefaultRebatesRemoteDataSource
import com.caltano.platform.swiftlyservice.loyalty.model.RebatesResponse
import com.caltano.platform.ui.loyalty.coupons.CouponsListModelState
import com.caltano.platform.ui.loyalty.wallet.WalletModelState

// Several small lambdas share this class; kind selects which one runs.
class RebatesWalletMapper(captured: Any?, kind: Int) : (Any?) -> Any? {

    @JvmField
    val kind: Int = kind

    @JvmField
    val captured: Any? = captured

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                val response = it as RebatesResponse
                response.activatedRebates.map { display ->
                    (captured as DefaultRebatesRemoteDataSource).toDomain(display)
                }
            }
            1 -> {
                (it as CouponsListModelState).copy(
                    stateMap = captured as Map<String, Any?>
                )
            }
            else -> {
                // Moves the id from the removed ids to the added ids.
                val state = it as WalletModelState
                val id = captured as String
                // Example: with addedIds [a], removedIds [b] and id b, the copy holds addedIds [a,
                // b] and removedIds [].
                val remaining = state.removedIds - id
                state.copy(
                    addedIds = state.addedIds + id,
                    removedIds = remaining
                )
            }
        }
    }
}

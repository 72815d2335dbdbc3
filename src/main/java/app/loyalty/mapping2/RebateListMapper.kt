/*
 * Kind 0 maps a list of active rebate displays to domain values, one at a time, with the captured
 * data source and keeps the list order. Any other kind moves the captured id within a wallet
 * state.
 */
package app.loyalty.mapping2

import com.caltano.platform.data.loyalty.rebates.DefaultRebatesRemoteDataSource
import com.caltano.platform.swiftlyservice.loyalty.model.RebateActiveDisplay
import com.caltano.platform.ui.loyalty.wallet.WalletModelState

// Several small lambdas share this class; kind selects which one runs.
class RebateListMapper(captured: Any?, kind: Int) : (Any?) -> Any? {

    @JvmField
    val kind: Int = kind

    @JvmField
    val captured: Any? = captured

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                val rebatesList = it as List<RebateActiveDisplay>
                rebatesList.map { display ->
                    (captured as DefaultRebatesRemoteDataSource).toDomain(display)
                }
            }
            else -> {
                // Moves the id from the added ids to the removed ids.
                val state = it as WalletModelState
                val id = captured as String
                // Example: with addedIds [a, b], removedIds [] and id a, the copy holds addedIds
                // [b] and removedIds [a].
                val removed = state.removedIds + id
                state.copy(
                    addedIds = state.addedIds - id,
                    removedIds = removed
                )
            }
        }
    }
}

/*
 * Kind 0 maps each activated rebate in a RebatesResponse to a domain value using the captured data
 * source and keeps their order. Any other kind sets a wallet state's account to the captured
 * value, which may be null.
 */
package app.loyalty.mapping2

import com.caltano.platform.data.loyalty.rebates.DefaultRebatesRemoteDataSource
import com.caltano.platform.domain.auth.model.ShopperAccountWithAuthInfo
import com.caltano.platform.swiftlyservice.loyalty.model.RebatesResponse
import com.caltano.platform.ui.loyalty.wallet.WalletModelState

// Several small lambdas share this class; kind selects which one runs.
class WalletAccountMapper(captured: Any?, kind: Int) : (Any?) -> Any? {

    @JvmField
    val kind: Int = kind

    @JvmField
    val captured: Any? = captured

    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                // An empty activatedRebates list yields an empty list.
                val response = it as RebatesResponse
                response.activatedRebates.map { display ->
                    (captured as DefaultRebatesRemoteDataSource).toDomain(display)
                }
            }
            else -> {
                (it as WalletModelState).copy(
                    accountWithAuthInfo = captured as ShopperAccountWithAuthInfo?
                )
            }
        }
    }
}

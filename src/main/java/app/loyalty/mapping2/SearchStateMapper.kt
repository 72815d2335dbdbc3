/*
 * Holds five mappings selected by kind and returns whatever the chosen one builds. Kind 0 maps
 * activated rebates with the captured data source. Kind 1 records a failed store search in a
 * pick-up state. Kind 2 builds a row from a database cursor through the captured factory. Kind 3
 * sets a search state's flags. Any other kind puts the captured account into a wallet state.
 */
package app.loyalty.mapping2

import app.queries.WriteInActionFactory
import app.cash.sqldelight.db.SqlCursor
import com.caltano.platform.data.loyalty.rebates.DefaultRebatesRemoteDataSource
import com.caltano.platform.domain.auth.model.ShopperAccountWithAuthInfo
import com.caltano.platform.feature.priretix.presentation.pickup.PrireTixPickUpViewModelState
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultExternalEvent
import com.caltano.platform.feature.products.presentation.search.Flag
import com.caltano.platform.feature.products.presentation.search.SearchModelState
import com.caltano.platform.swiftlyservice.loyalty.model.RebatesResponse
import com.caltano.platform.ui.loyalty.wallet.WalletModelState

// Several small lambdas share this class; kind selects which one runs.
class SearchStateMapper(captured: Any?, kind: Int) : (Any?) -> Any? {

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
                val state = it as PrireTixPickUpViewModelState
                // The store list and the selection are cleared in the same copy that sets the
                // error, so no earlier results remain beside the failure.
                state.copy(
                    pickUpStores = null,
                    selectedStoreId = null,
                    searchError = (captured as FulfillmentStoreSearchResultExternalEvent.DidStoreSearchFailed).error
                )
            }
            2 -> {
                // Columns 0, 1 and 2 are read as strings in that order and passed to the factory
                // in that order. A null in any of them throws NullPointerException through !!.
                val cursor = it as SqlCursor
                (captured as WriteInActionFactory).invoke(
                    cursor.getString(0)!!,
                    cursor.getString(1)!!,
                    cursor.getString(2)!!
                )
            }
            // The captured value must be an ArrayList of Flag. The element type is not checked by
            // the cast.
            3 -> {
                (it as SearchModelState).copy(
                    flags = captured as ArrayList<Flag>
                )
            }
            else -> {
                (it as WalletModelState).copy(
                    accountWithAuthInfo = captured as ShopperAccountWithAuthInfo?,
                    accountDetails = null,
                    loyaltyCards = null
                )
            }
        }
    }
}

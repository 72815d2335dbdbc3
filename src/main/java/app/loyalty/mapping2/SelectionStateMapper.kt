/*
 * Chooses one of four mappings by kind. Kind 0 maps activated rebates with the captured data
 * source. Kind 1 applies a successful store search to a pick-up state. Kind 2 builds a row from a
 * database cursor through the captured factory. Any other kind is a predicate that returns true
 * when two flags share an id.
 */
package app.loyalty.mapping2

import app.queries.UpdateTitleFactory
import app.cash.sqldelight.db.SqlCursor
import com.caltano.platform.data.loyalty.rebates.DefaultRebatesRemoteDataSource
import com.caltano.platform.feature.priretix.presentation.pickup.PrireTixPickUpViewModelState
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultExternalEvent
import com.caltano.platform.feature.products.presentation.search.Flag
import com.caltano.platform.swiftlyservice.loyalty.model.RebatesResponse

// Several small lambdas share this class; kind selects which one runs.
class SelectionStateMapper(captured: Any?, kind: Int) : (Any?) -> Any? {

    /**
     * The branch to run is fixed at construction and never changes afterwards.
     */
    @JvmField
    val kind: Int = kind

    @JvmField
    val captured: Any? = captured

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
                val event = captured as FulfillmentStoreSearchResultExternalEvent.DidFindStores
                // A null stores list leaves pickUpStores null. Example: stores with ids 1, 2 and 3
                // and selectedStoreId 2 give isSelected false, true and false.
                val stores = event.stores
                val selectedStoreId = event.selectedStoreId
                // Marks the store whose id matches the selected one.
                val pickUpStores = stores?.map { store ->
                    store.copy(isSelected = store.id == selectedStoreId)
                }
                // searchError is reset to null, so an earlier failure does not remain after stores
                // are found.
                state.copy(
                    pickUpStores = pickUpStores,
                    storeWaysToShop = event.storeWaysToShop,
                    selectedStoreId = selectedStoreId,
                    centralCoordinatesOfGoogleMap = event.centralCoordinatesOfGoogleMap,
                    searchError = null
                )
            }
            2 -> {
                // Columns 0 to 2 must hold non-null strings; !! throws NullPointerException
                // otherwise.
                val cursor = it as SqlCursor
                (captured as UpdateTitleFactory).invoke(
                    cursor.getString(0)!!,
                    cursor.getString(1)!!,
                    cursor.getString(2)!!
                )
            }
            else -> {
                (it as Flag).id == (captured as Flag).id
            }
        }
    }
}

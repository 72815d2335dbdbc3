package app.loyalty.mapping2

import com.caltano.platform.data.loyalty.rebates.DefaultRebatesRemoteDataSource
import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.feature.priretix.presentation.pickup.PrireTixPickUpViewModelState
import com.caltano.platform.swiftlyservice.loyalty.model.RebatesResponse

// Several small lambdas share this class; kind selects which one runs.
class PickUpStateMapper(captured: Any?, kind: Int) : (Any?) -> Any? {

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
            else -> {
                val state = it as PrireTixPickUpViewModelState
                // A null store clears detailStoreId and sets detailStoreName to an empty string. A
                // store without a location name also gets the empty name.
                val store = captured as StoreDetailV2?
                state.copy(
                    detailStoreId = store?.id,
                    detailStoreName = store?.location?.name ?: ""
                )
            }
        }
    }
}

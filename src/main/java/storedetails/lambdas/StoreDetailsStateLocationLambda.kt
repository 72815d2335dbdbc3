/*
 * Builds a reducer that seeds the store details state from navigation arguments and a resolved
 * fulfillment location. The fulfillment method depends on the view model's authentication status,
 * which is read when the reducer runs, not when it is constructed.
 */
package storedetails.lambdas

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.feature.priretix.presentation.storedetails.DefaultStoreDetailsViewModelV2
import com.caltano.platform.feature.priretix.presentation.storedetails.StoreDetailsArgumentsV2
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.util.coordinates.SwiftlyLatLong

internal class StoreDetailsStateLocationLambda(
    private val arguments: StoreDetailsArgumentsV2,
    private val viewModel: DefaultStoreDetailsViewModelV2,
    private val fulfillmentLocation: SwiftlyLatLong,
) : (DefaultStoreDetailsViewModelV2.StoreDetailsModelStateV2) -> DefaultStoreDetailsViewModelV2.StoreDetailsModelStateV2 {
    override fun invoke(oldState: DefaultStoreDetailsViewModelV2.StoreDetailsModelStateV2) =
        oldState.copy(
            storeId = arguments.storeId,
            fulfillmentLocation = fulfillmentLocation,
            fulfillmentMethod = if (viewModel.sessionInteractor.authenticationStatus is AuthenticationStatus.Authenticated) {
                // When the session is authenticated, the argument's method name goes through
                // FulfillmentMethod.fromName. A null argument leaves fulfillmentMethod null.
                arguments.fulfillmentMethod?.let {
                    FulfillmentMethod.fromName(it)
                }
            } else {
                // Any status other than Authenticated forces in-store fulfillment, whatever the
                // arguments request.
                FulfillmentMethod.INSTORE
            },
            showFlyersButton = arguments.showFlyersButton,
        )
}

/*
 * Maps an input using the captured value, with kind choosing among three cases. It can set a
 * product component state's store, translate an authenticator error through the captured phone
 * auth interactor, or set the nearby store picked by a press event.
 */
package app.state.reducers3

import com.caltano.platform.domain.auth.firebase.FirebaseAuthenticator.FirebaseAuthenticatorError
import com.caltano.platform.domain.auth.firebase.FirebasePhoneAuthInteractor
import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.feature.products.presentation.productcomponent.ProductComponentModelState
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresExternalEvent.DidPressNearbyStore
import com.caltano.platform.ui.loyalty.rewards.details.RewardDetailsCompositeModelState

// `kind` selects the mapping; `captured` is the value it was created with.
class StoreEventMapper(val captured: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> (input as ProductComponentModelState).copy(
                store = captured as StoreDetailV2,
            )
            1 -> (captured as FirebasePhoneAuthInteractor).mapAuthenticatorError(
                input as FirebaseAuthenticatorError,
            )
            else -> (input as RewardDetailsCompositeModelState).copy(
                selectedNearbyStore = (captured as DidPressNearbyStore).store,
            )
        }
    }
}

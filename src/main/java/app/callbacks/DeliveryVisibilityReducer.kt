package app.callbacks

import com.caltano.platform.feature.priretix.presentation.delivery.PrireTixDeliveryIntent
import com.caltano.platform.feature.priretix.presentation.delivery.PrireTixDeliveryViewModelState

/**
 * Replaces only isViewVisible with the intent's value and carries every other field of the delivery
 * state over.
 */
class DeliveryVisibilityReducer(
    val intent: PrireTixDeliveryIntent.OnVisibilityChanged,
) : (Any?) -> Any? {
    override fun invoke(stateInput: Any?): Any? =
        (stateInput as PrireTixDeliveryViewModelState).copy(
            isViewVisible = intent.isVisible,
        )
}

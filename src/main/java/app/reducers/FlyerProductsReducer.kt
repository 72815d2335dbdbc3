/*
 * A dummy of 0 sets storeId on the flyer products state from its arguments. Any other dummy puts
 * the captured toast alert into a CommonState.
 */
package app.reducers

import com.caltano.platform.flyers.presentation.details.FlyerProductsArguments
import com.caltano.platform.flyers.presentation.details.FlyerProductsModelState
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.ui.componentCore.ToastAlertViewState

/**
 * State update chosen by [dummy]; [value] holds the data captured for that update.
 */
class FlyerProductsReducer(val value: Any, val dummy: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (dummy) {
        // Every other field of the products state is kept unchanged.
        0 -> (p1 as FlyerProductsModelState).copy(
            storeId = (value as FlyerProductsArguments).storeId
        )

        else -> (p1 as CommonState).copy(
            toastAlertViewState = (value as ToastAlertViewState)
        )
    }
}

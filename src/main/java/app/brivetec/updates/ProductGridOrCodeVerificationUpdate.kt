package app.brivetec.updates

import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationModelState
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewState
import com.caltano.platform.ui.brandlandingpage.presentation.BriveTecPageProductGridModelState

/**
 * Kind 0 copies only componentState out of the payload view state; any other kind sets the phone
 * number from a String payload.
 */
class ProductGridOrCodeVerificationUpdate(val payload: Any?, val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as BriveTecPageProductGridModelState).copy(
            componentState = (payload as ProductComponentViewState).componentState
        )
        else -> (value as CodeVerificationModelState).copy(phoneNumber = payload as String)
    }
}

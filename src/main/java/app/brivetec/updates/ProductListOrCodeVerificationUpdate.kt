package app.brivetec.updates

import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationArguments
import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationModelState
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewState
import com.caltano.platform.ui.brandlandingpage.presentation.BriveTecPageProductListModelState

class ProductListOrCodeVerificationUpdate(val payload: Any?, val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Only componentState is taken from the payload; the rest of the list state is kept.
            0 -> {
                (value as BriveTecPageProductListModelState).copy(
                    componentState = (payload as ProductComponentViewState).componentState,
                )
            }
            else -> {
                val state = value as CodeVerificationModelState
                val arguments = payload as CodeVerificationArguments
                // canContinue is true only for an empty codeIdentifier; phone number and
                // identifier are both replaced by the arguments' values.
                state.copy(
                    codeIdentifier = arguments.codeIdentifier,
                    phoneNumber = arguments.phoneNumber,
                    canContinue = arguments.codeIdentifier.isEmpty(),
                )
            }
        }
    }
}

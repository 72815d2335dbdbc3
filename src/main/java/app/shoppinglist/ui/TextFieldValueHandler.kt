package app.shoppinglist.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewState
import com.caltano.platform.ui.loyalty.coupons.details.CouponDetailsModelState
import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState

/** Stores a new text field value, or copies product card view states into a coupon details state, selected by [caseId]. */
class TextFieldValueHandler(val payload: Any?, val caseId: Int) : (Any) -> Any {
    /**
     * Case 0 writes the new value into the state held in payload and returns Unit; any other case
     * returns a copied coupon details state.
     */
    override fun invoke(input: Any): Any = when(caseId) {
        0 -> {
            val tfv = input as TextFieldValue
            (payload as MutableState<TextFieldValue>).value = tfv
            Unit
        }
        else -> (input as CouponDetailsModelState).copy(vProductCardViewStates = (payload as ProductComponentViewState<*>).productComponentViewStates.filterIsInstance<SwiftlyVProductCardViewState>())
    }
}

package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.ui.componentCore.SwiftlyEditableListViewState
import com.caltano.platform.ui.componentCore.SwiftlyReceiptViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.SwiftlyTotalActionViewState

/**
 * State for a filled cart. All four parts are required, so each must be built before this content
 * exists.
 */
data class Content(
    val swiftlyTotalActionViewState: SwiftlyTotalActionViewState,
    val couponsNotSupportedTextViewState: SwiftlyTextViewState,
    val swiftlyReceiptViewState: SwiftlyReceiptViewState,
    val editableListViewState: SwiftlyEditableListViewState.Cart,
) : CartContentViewState()

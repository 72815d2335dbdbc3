package com.caltano.platform.feature.priretix.presentation.delivery

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyItemCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState

/** The shopper's default delivery address under its title. */
data class DefaultAddressViewState(
    val title: SwiftlyTextViewState,
    val itemCardViewState: SwiftlyItemCardViewState,
)

/** No default address yet: a message and the button that adds one. */
data class NoDefaultAddressViewState(
    val title: SwiftlyTextViewState,
    val buttonViewState: SwiftlyButtonViewState,
)

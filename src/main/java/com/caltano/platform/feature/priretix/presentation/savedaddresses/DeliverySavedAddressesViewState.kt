/*
 * Describes what the saved-addresses screen renders: common and screen-level view state, a
 * selection list of addresses, an optional confirm button and optional empty-state text.
 */
package com.caltano.platform.feature.priretix.presentation.savedaddresses

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState

/**
 * The list is always present, while the button and the empty text are nullable, so either can be
 * left out of a render.
 */
data class DeliverySavedAddressesViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val confirmDeliveryAddressButton: SwiftlyButtonViewState?,
    val verticalListViewState: SwiftlyVerticalListViewState.Selection,
    val emptyText: SwiftlyTextViewState?
) : ScreenViewState<DeliverySavedAddressesViewState>

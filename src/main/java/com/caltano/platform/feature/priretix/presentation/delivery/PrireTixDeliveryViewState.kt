/*
 * Describes what the delivery screen renders: the common view state plus four optional sections.
 * Each section is nullable, so any of them can be absent on its own.
 */
package com.caltano.platform.feature.priretix.presentation.delivery

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState

data class PrireTixDeliveryViewState(
    override val commonViewState: CommonViewState,
    val noDefaultAddressSelected: NoDefaultAddressViewState?,
    val defaultAddress: DefaultAddressViewState?,
    val storesInTheArea: StoresInTheAreaViewState?,
    val deliveryErrorViewState: SwiftlyEmptyStateViewState?
) : ViewStateCommon<PrireTixDeliveryViewState>

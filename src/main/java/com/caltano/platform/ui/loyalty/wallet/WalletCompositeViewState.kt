/*
 * Immutable wallet screen state that combines the shared common and screen view states with a
 * nullable showV2 flag.
 */
package com.caltano.platform.ui.loyalty.wallet

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState

/**
 * Passes itself as the ScreenViewState type argument, which ties the generic interface to this
 * concrete class.
 */
public data class WalletCompositeViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val showV2: Boolean?
) : ScreenViewState<WalletCompositeViewState>

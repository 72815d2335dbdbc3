/*
 * Immutable, serializable screen state that pairs the shared common and screen states with a
 * divider state and the screen's content state, implementing ScreenViewState typed on itself.
 */
package com.caltano.platform.ui.cashback.cashoutmethods

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState
import kotlinx.serialization.Serializable

/**
 * Only contentState lacks a default, so callers must supply it, while kotlinx serialization treats
 * the defaulted fields as optional when decoding.
 */
@Serializable
public data class CashOutMethodsViewState(
    override val commonViewState: CommonViewState = CommonViewState(),
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    val dividerViewState: SwiftlyDividerViewState = SwiftlyDividerViewState(),
    val contentState: CashOutMethodsContentState,
) : ScreenViewState<CashOutMethodsViewState>

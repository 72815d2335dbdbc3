/*
 * Describes the rebates widget's view state, which is serializable and holds only the shared
 * common view state.
 */
package com.caltano.platform.ui.loyalty.rebates.widget

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon

import kotlinx.serialization.Serializable

@Serializable
data class RebatesWidgetViewState(
    override val commonViewState: CommonViewState,
) : ViewStateCommon<RebatesWidgetViewState>

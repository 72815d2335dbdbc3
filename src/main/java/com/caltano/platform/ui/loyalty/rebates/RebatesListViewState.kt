/*
 * Holds one immutable snapshot of the rebates list screen, pairing shared screen state with
 * optional view states for a vertical list, a horizontal list and a bottom sheet with its content;
 * changes come from data-class copies, and kotlinx.serialization needs every property type to be
 * serializable.
 */
package com.caltano.platform.ui.loyalty.rebates

import com.caltano.platform.feature.loyalty.common.bottomsheet.BottomSheetContentWrapper
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyBottomSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import kotlinx.serialization.Serializable

/**
 * The four nullable properties and commonViewState have no default, so callers must pass them,
 * null included; commonScreenViewState and areRebatesDisabled, false, may be omitted.
 */
@Serializable
data class RebatesListViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    val areRebatesDisabled: Boolean = false,
    val verticalListViewState: SwiftlyVerticalListViewState?,
    val horizontalListViewState: SwiftlyHorizontalListViewState?,
    val bottomSheetViewState: SwiftlyBottomSheetViewState?,
    val bottomSheetContent: BottomSheetContentWrapper?
) : ScreenViewState<RebatesListViewState>

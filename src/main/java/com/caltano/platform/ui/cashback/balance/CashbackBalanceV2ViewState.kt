/*
 * Holds the full, immutable state of one screen as a single value that implements ScreenViewState
 * parameterized with its own type. The two common-state properties have defaults, while the
 * balance core state and the nullable section states have none, so each constructor call must pass
 * them explicitly, null included.
 */
package com.caltano.platform.ui.cashback.balance

import com.caltano.platform.feature.loyalty.common.bottomsheet.BottomSheetContentWrapper
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyBalanceCoreViewState
import com.caltano.platform.ui.componentCore.SwiftlyBottomSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import kotlinx.serialization.Serializable

/**
 * The kotlinx serialization plugin generates a serializer for this class, and that serializer
 * needs one for every property type. Changing a property therefore means keeping its type
 * serializable. Since it is a data class, copy lets one section's state change while the others
 * stay the same.
 */
@Serializable
data class CashbackBalanceV2ViewState(
    // === COMMON VIEW STATE =============================================================
    override val commonViewState: CommonViewState = CommonViewState(),
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    // === BALANCE CORE ================================================================
    val balanceCoreViewState: SwiftlyBalanceCoreViewState,
    // === ACTIVITY =================================================================
    val cashbackActivityEmptyViewState: SwiftlyTextViewState?,
    val recentActivitySectionViewState: SwiftlySectionViewState?,
    val horizontalListViewState: SwiftlyHorizontalListViewState?,
    // === CASH OUT ====================================================================
    val cashOutButtonViewState: SwiftlyButtonViewState?,
    // === BOTTOM SHEET ================================================================
    val bottomSheetViewState: SwiftlyBottomSheetViewState?,
    val bottomSheetContentViewState: BottomSheetContentWrapper?,
) : ScreenViewState<CashbackBalanceV2ViewState>

/*
 * Holds the display state for a rewards list: which display mode applies, the vertical or
 * horizontal list state, the collapsed loyalty card, a confirmation dialog and its visibility
 * flag, the empty-list view, and a click callback. Value semantics are written by hand. equals and
 * hashCode cover the same nine properties, so equal instances hash alike.
 */
package com.caltano.platform.ui.componentCore.loyalty

import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyListEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import com.caltano.platform.ui.componentCore.ViewState

public class SwiftlyRewardsListViewState public constructor(
    public val dataDisplayMode: RewardsListDataDisplayMode?,
    public val verticalListViewState: SwiftlyVerticalListViewState?,
    public val horizontalListViewState: SwiftlyHorizontalListViewState?,
    onEmptyListActionClick: () -> Unit,
    public val collapsedLoyaltyCardViewState: SwiftlyLoyaltyCardCollapsedViewState,
    public val showConfirmationDialog: Boolean,
    public val swiftlyDialogViewState: SwiftlyDialogViewState.ModalWithIconHorizontal,
    public val emptyListViewState: SwiftlyListEmptyStateViewState?,
) : ViewState {
    /**
     * Every instance has the same id, so id never tells two instances apart in equals or hashCode.
     */
    public override val id: String = ""

    /**
     * Stored as a plain function value. It is compared with the function object's own equals,
     * which for lambdas is identity, so two states built with different lambda instances are
     * unequal.
     */
    public val onEmptyListActionClick: () -> Unit = onEmptyListActionClick

    public override fun hashCode(): Int {
        var result = id.hashCode()
        // Each step multiplies by 31 and adds the next property's hash. A null nullable property
        // adds 0.
        result = (31 * result).plus(dataDisplayMode?.hashCode() ?: 0)
        result = (31 * result).plus(verticalListViewState?.hashCode() ?: 0)
        result = (31 * result).plus(horizontalListViewState?.hashCode() ?: 0)
        result = (31 * result).plus(onEmptyListActionClick.hashCode())
        result = (31 * result).plus(collapsedLoyaltyCardViewState.hashCode())
        // A Boolean adds 1231 when true and 1237 when false, the same values as Boolean.hashCode.
        result = (31 * result).plus(if (showConfirmationDialog) 1231 else 1237)
        result = (31 * result).plus(swiftlyDialogViewState.hashCode())
        result = (31 * result).plus(emptyListViewState?.hashCode() ?: 0)
        return result
    }

    /**
     * Checks the same properties that hashCode mixes, returning false at the first mismatch and
     * true for the same reference.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwiftlyRewardsListViewState) return false
        if (this.id != other.id) return false
        if (this.dataDisplayMode != other.dataDisplayMode) return false
        if (this.verticalListViewState != other.verticalListViewState) return false
        if (this.horizontalListViewState != other.horizontalListViewState) return false
        if (this.onEmptyListActionClick != other.onEmptyListActionClick) return false
        if (this.collapsedLoyaltyCardViewState != other.collapsedLoyaltyCardViewState) return false
        if (this.showConfirmationDialog != other.showConfirmationDialog) return false
        if (this.swiftlyDialogViewState != other.swiftlyDialogViewState) return false
        if (this.emptyListViewState != other.emptyListViewState) return false
        return true
    }

    public override fun toString(): String {
        return "SwiftlyRewardsListViewState(id=${this.id}, dataDisplayMode=${this.dataDisplayMode}, verticalListViewState=${this.verticalListViewState}, horizontalListViewState=${this.horizontalListViewState}, onEmptyListActionClick=${this.onEmptyListActionClick}, collapsedLoyaltyCardViewState=${this.collapsedLoyaltyCardViewState}, showConfirmationDialog=${this.showConfirmationDialog}, swiftlyDialogViewState=${this.swiftlyDialogViewState}, emptyListViewState=${this.emptyListViewState})"
    }
}

/*
 * Enumerates all sixteen selection preview samples, each holding the matching view state from
 * FakeSelectionViewState. The entries form a full grid over four two-way choices in fixed nesting:
 * Address before Row, Multi before Single, Selected before Deselected, and Background before
 * NoBackground. So an entry's ordinal is 8·content + 4·style + 2·selection + background; for
 * example, RowSingleDeselectedNoBackground is 8 + 4 + 2 + 1 = 15.
 */
package com.caltano.platform.ui.componentCore

/**
 * The selection previews' samples: one entry per sample view state of [FakeSelectionViewState].
 */
enum class FakeSwiftlySelectionViewState(override val viewState: SwiftlySelectionViewState) : ViewStateFake<SwiftlySelectionViewState> {
    AddressMultiSelectedBackground(FakeSelectionViewState.addressMultiSelectedBackground),
    AddressMultiSelectedNoBackground(FakeSelectionViewState.addressMultiSelectedNoBackground),
    AddressMultiDeselectedBackground(FakeSelectionViewState.addressMultiDeselectedBackground),
    AddressMultiDeselectedNoBackground(FakeSelectionViewState.addressMultiDeselectedNoBackground),
    AddressSingleSelectedBackground(FakeSelectionViewState.addressSingleSelectedBackground),
    AddressSingleSelectedNoBackground(FakeSelectionViewState.addressSingleSelectedNoBackground),
    AddressSingleDeselectedBackground(FakeSelectionViewState.addressSingleDeselectedBackground),
    AddressSingleDeselectedNoBackground(FakeSelectionViewState.addressSingleDeselectedNoBackground),
    /**
     * Row samples start here at ordinal 8 and repeat the Address order exactly.
     */
    RowMultiSelectedBackground(FakeSelectionViewState.rowMultiSelectedBackground),
    RowMultiSelectedNoBackground(FakeSelectionViewState.rowMultiSelectedNoBackground),
    RowMultiDeselectedBackground(FakeSelectionViewState.rowMultiDeselectedBackground),
    RowMultiDeselectedNoBackground(FakeSelectionViewState.rowMultiDeselectedNoBackground),
    RowSingleSelectedBackground(FakeSelectionViewState.rowSingleSelectedBackground),
    RowSingleSelectedNoBackground(FakeSelectionViewState.rowSingleSelectedNoBackground),
    RowSingleDeselectedBackground(FakeSelectionViewState.rowSingleDeselectedBackground),
    RowSingleDeselectedNoBackground(FakeSelectionViewState.rowSingleDeselectedNoBackground),
}

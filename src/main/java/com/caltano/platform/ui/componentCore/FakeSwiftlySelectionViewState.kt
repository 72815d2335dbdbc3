package com.caltano.platform.ui.componentCore

/**
 * The selection previews' samples: address and row content, single and multiple, selected or not,
 * with and without a background.
 */
enum class FakeSwiftlySelectionViewState(override val viewState: SwiftlySelectionViewState) : ViewStateFake<SwiftlySelectionViewState> {
    AddressMultiSelectedBackground(selection("AddressMultiSelectedBackground", SelectionStyle.Multiple, true, SwiftlySelectionContentStyle.Address(FakeAddressItemViewState.openDirections), true)),
    AddressMultiSelectedNoBackground(selection("AddressMultiSelectedNoBackground", SelectionStyle.Multiple, true, SwiftlySelectionContentStyle.Address(FakeAddressItemViewState.openDirections), false)),
    AddressMultiDeselectedBackground(selection("AddressMultiDeselectedBackground", SelectionStyle.Multiple, false, SwiftlySelectionContentStyle.Address(FakeAddressItemViewState.openDirections), true)),
    AddressMultiDeselectedNoBackground(selection("AddressMultiDeselectedNoBackground", SelectionStyle.Multiple, false, SwiftlySelectionContentStyle.Address(FakeAddressItemViewState.openDirections), false)),
    AddressSingleSelectedBackground(selection("AddressSingleSelectedBackground", SelectionStyle.Single, true, SwiftlySelectionContentStyle.Address(FakeAddressItemViewState.openDirections), true)),
    AddressSingleSelectedNoBackground(selection("AddressSingleSelectedNoBackground", SelectionStyle.Single, true, SwiftlySelectionContentStyle.Address(FakeAddressItemViewState.openDirections), false)),
    AddressSingleDeselectedBackground(selection("AddressSingleDeselectedBackground", SelectionStyle.Single, false, SwiftlySelectionContentStyle.Address(FakeAddressItemViewState.openDirections), true)),
    AddressSingleDeselectedNoBackground(selection("AddressSingleDeselectedNoBackground", SelectionStyle.Single, false, SwiftlySelectionContentStyle.Address(FakeAddressItemViewState.openDirections), false)),
    RowMultiSelectedBackground(selection("RowMultiSelectedBackground", SelectionStyle.Multiple, true, SwiftlySelectionContentStyle.Row(SwiftlyRowViewState.Simple(labelText = "Label", showDivider = false, tapAction = {})), true)),
    RowMultiSelectedNoBackground(selection("RowMultiSelectedNoBackground", SelectionStyle.Multiple, true, SwiftlySelectionContentStyle.Row(SwiftlyRowViewState.Simple(labelText = "Label", showDivider = false, tapAction = {})), false)),
    RowMultiDeselectedBackground(selection("RowMultiDeselectedBackground", SelectionStyle.Multiple, false, SwiftlySelectionContentStyle.Row(SwiftlyRowViewState.Simple(labelText = "Label", showDivider = false, tapAction = {})), true)),
    RowMultiDeselectedNoBackground(selection("RowMultiDeselectedNoBackground", SelectionStyle.Multiple, false, SwiftlySelectionContentStyle.Row(SwiftlyRowViewState.Simple(labelText = "Label", showDivider = false, tapAction = {})), false)),
    RowSingleSelectedBackground(selection("RowSingleSelectedBackground", SelectionStyle.Single, true, SwiftlySelectionContentStyle.Row(SwiftlyRowViewState.Simple(labelText = "Label", showDivider = false, tapAction = {})), true)),
    RowSingleSelectedNoBackground(selection("RowSingleSelectedNoBackground", SelectionStyle.Single, true, SwiftlySelectionContentStyle.Row(SwiftlyRowViewState.Simple(labelText = "Label", showDivider = false, tapAction = {})), false)),
    RowSingleDeselectedBackground(selection("RowSingleDeselectedBackground", SelectionStyle.Single, false, SwiftlySelectionContentStyle.Row(SwiftlyRowViewState.Simple(labelText = "Label", showDivider = false, tapAction = {})), true)),
    RowSingleDeselectedNoBackground(selection("RowSingleDeselectedNoBackground", SelectionStyle.Single, false, SwiftlySelectionContentStyle.Row(SwiftlyRowViewState.Simple(labelText = "Label", showDivider = false, tapAction = {})), false)),
}

private fun selection(id: String, style: SelectionStyle, selected: Boolean, content: SwiftlySelectionContentStyle, withBackground: Boolean) =
    SwiftlySelectionViewState(id = id, style = style, selected = selected, content = content, withBackground = withBackground, onTapped = {})

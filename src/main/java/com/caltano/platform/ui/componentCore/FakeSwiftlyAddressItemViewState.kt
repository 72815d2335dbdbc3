/*
 * Wraps the address item samples in an enum so that previews can step through them by entry. Each
 * entry name joins a first word and a trailing part.
 */
package com.caltano.platform.ui.componentCore

/**
 * The AddressItem previews' samples: one entry per sample view state of [FakeAddressItemViewState].
 */
enum class FakeSwiftlyAddressItemViewState(override val viewState: SwiftlyAddressItemViewState) : ViewStateFake<SwiftlyAddressItemViewState> {
    /**
     * Entries come in blocks by first word (Closed, Closing, Open, then None). The first three
     * blocks have the same five trailing parts: Info, InfoTag, Directions, Arrow and None.
     */
    ClosedInfo(FakeAddressItemViewState.closedInfo),
    ClosedInfoTag(FakeAddressItemViewState.closedInfoTag),
    ClosedDirections(FakeAddressItemViewState.closedDirections),
    ClosedArrow(FakeAddressItemViewState.closedArrow),
    ClosedNone(FakeAddressItemViewState.closedNone),
    ClosingInfo(FakeAddressItemViewState.closingInfo),
    ClosingInfoTag(FakeAddressItemViewState.closingInfoTag),
    ClosingDirections(FakeAddressItemViewState.closingDirections),
    ClosingArrow(FakeAddressItemViewState.closingArrow),
    ClosingNone(FakeAddressItemViewState.closingNone),
    OpenInfo(FakeAddressItemViewState.openInfo),
    OpenInfoTag(FakeAddressItemViewState.openInfoTag),
    OpenDirections(FakeAddressItemViewState.openDirections),
    OpenArrow(FakeAddressItemViewState.openArrow),
    OpenNone(FakeAddressItemViewState.openNone),
    NoneInfo(FakeAddressItemViewState.noneInfo),
    NoneInfoTag(FakeAddressItemViewState.noneInfoTag),
    NoneDirections(FakeAddressItemViewState.noneDirections),
    NoneArrow(FakeAddressItemViewState.noneArrow),
    /**
     * Only the None block has a Pencil sample, and it stands where the other blocks have Info.
     */
    NonePencil(FakeAddressItemViewState.nonePencil),
    NoneNone(FakeAddressItemViewState.noneNone),
    /**
     * Skeleton comes last and sits outside the grid of first words and trailing parts.
     */
    Skeleton(FakeAddressItemViewState.skeleton),
}

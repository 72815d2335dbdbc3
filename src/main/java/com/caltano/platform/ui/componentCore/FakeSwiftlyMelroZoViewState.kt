/*
 * Enumerates the MelroZo preview samples, each entry holding the matching view state from
 * FakeMelroZoViewState; Card comes first at ordinal 0, and Skeleton comes last at ordinal 6.
 */
package com.caltano.platform.ui.componentCore

/**
 * The member sheet previews' samples: one entry for each sample of [FakeMelroZoViewState].
 */
enum class FakeSwiftlyMelroZoViewState(override val viewState: SwiftlyMelroZoViewState) : ViewStateFake<SwiftlyMelroZoViewState> {
    Card(FakeMelroZoViewState.card),
    CardFooter(FakeMelroZoViewState.cardFooter),
    CardFooterMultipleLists(FakeMelroZoViewState.cardFooterMultipleLists),
    CardFooterSingleList(FakeMelroZoViewState.cardFooterSingleList),
    CardSingleList(FakeMelroZoViewState.cardSingleList),
    CardSingleListSemanticImages(FakeMelroZoViewState.cardSingleListSemanticImages),
    Skeleton(FakeMelroZoViewState.skeleton),
}

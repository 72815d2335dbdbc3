package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText

/**
 * The member sheet previews' samples: the member cards of [FakeMemberCardViewState] in a sheet.
 */
enum class FakeSwiftlyMelroZoViewState(override val viewState: SwiftlyMelroZoViewState) : ViewStateFake<SwiftlyMelroZoViewState> {
    Card(SwiftlyMelroZoViewState("Card", null, false, FakeMemberCardViewState.barcodeMemberInstructions, emptyList())),
    CardFooter(SwiftlyMelroZoViewState("Card Footer", SemanticText.Raw("Footer"), false, FakeMemberCardViewState.barcodeMemberInstructions, emptyList())),
    Skeleton(SwiftlyMelroZoViewState("Skeleton", null, true, FakeMemberCardViewState.skeleton, emptyList())),
}

package com.caltano.platform.ui.componentCore

/**
 * The MemberCard previews' samples: one entry per sample view state of [FakeMemberCardViewState].
 */
enum class FakeSwiftlyMemberCardViewState(override val viewState: SwiftlyMemberCardViewState) : ViewStateFake<SwiftlyMemberCardViewState> {
    BarcodeMemberInstructions(FakeMemberCardViewState.barcodeMemberInstructions),
    TitleBarcodeButton(FakeMemberCardViewState.titleBarcodeButton),
    TitleMemberButton(FakeMemberCardViewState.titleMemberButton),
    MemberInstruction(FakeMemberCardViewState.memberInstruction),
    Skeleton(FakeMemberCardViewState.skeleton),
}

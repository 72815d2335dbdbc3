package com.caltano.platform.ui.componentCore

/**
 * The Section previews' samples: one entry per sample view state of [FakeSectionViewState].
 */
enum class FakeSwiftlySectionViewState(override val viewState: SwiftlySectionViewState) : ViewStateFake<SwiftlySectionViewState> {
    Simple(FakeSectionViewState.simple),
    Header(FakeSectionViewState.header),
    Footer(FakeSectionViewState.footer),
    All(FakeSectionViewState.all),
    AllDeprecated(FakeSectionViewState.allDeprecated),
}

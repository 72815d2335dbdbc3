package com.caltano.platform.ui.componentCore

/**
 * The TextTable previews' samples: one entry per sample view state of [FakeTextTableViewState].
 */
enum class FakeSwiftlyTextTableViewState(override val viewState: SwiftlyTextTableViewState) : ViewStateFake<SwiftlyTextTableViewState> {
    Headline(FakeTextTableViewState.headline),
    HeadlineThreeColumns(FakeTextTableViewState.headlineThreeColumns),
    HeadlineTinySpacing(FakeTextTableViewState.headlineTinySpacing),
    NoHeadline(FakeTextTableViewState.noHeadline),
}

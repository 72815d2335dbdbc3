package com.caltano.platform.ui.componentCore

/**
 * The LocationRow previews' samples: one entry per sample view state of [FakeLocationRowViewState].
 */
enum class FakeSwiftlyLocationRowViewState(override val viewState: SwiftlyLocationRowViewState) : ViewStateFake<SwiftlyLocationRowViewState> {
    Clickable(FakeLocationRowViewState.clickable),
    NoneClickable(FakeLocationRowViewState.noneClickable),
    LongAddress(FakeLocationRowViewState.longAddress),
    Deprecated(FakeLocationRowViewState.deprecated),
}

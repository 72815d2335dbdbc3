package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticIcon

/**
 * The row previews' samples: one entry per kind of row.
 */
enum class FakeSwiftlyRowViewState(override val viewState: SwiftlyRowViewState) : ViewStateFake<SwiftlyRowViewState> {
    Skeleton(SwiftlyRowViewState.Skeleton(id = "Skeleton", showDivider = true)),
    Simple(SwiftlyRowViewState.Simple(id = "Simple", icon = SemanticIcon.CashBack, labelText = "Simple", showDivider = true, tapAction = {})),
    Destructive(SwiftlyRowViewState.Destructive(id = "Destructive", labelText = "Destructive", tapAction = {})),
    WithExtraText(SwiftlyRowViewState.WithExtraText(id = "WithExtraText", icon = null, labelText = "WithExtraText", trailingText = "Extra text", showDivider = true, tapAction = {})),
    WithChevron(SwiftlyRowViewState.WithChevron(id = "WithChevron", labelText = "WithChevron", showDivider = true, tapAction = {})),
    WithSubtitle(SwiftlyRowViewState.WithSubtitle(id = "WithSubtitle", labelText = "WithSubtitle", subtitleText = "Subtitle", showDivider = true, tapAction = {})),
    WithToggleChecked(SwiftlyRowViewState.WithToggle(id = "WithToggleChecked", labelText = "WithToggleChecked", toggleState = FakeToggleViewState.loadedChecked, showDivider = true)),
}

package com.caltano.platform.componentlibrary.compose.atom.statusidentifier

import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.ui.componentCore.SwiftlyStatusIdentifierViewState

/** The dot takes the progress bar's fill colour: the bar fill while active, success once complete. */
internal val SwiftlyStatusIdentifierViewState.color: SemanticColor
    get() = when (this) {
        SwiftlyStatusIdentifierViewState.Active -> SemanticColor.RewardsCardRewardsCardProgressBarFill
        SwiftlyStatusIdentifierViewState.Complete -> SemanticColor.AdditionalSuccess
    }

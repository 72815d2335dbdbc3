package com.caltano.platform.feature.componentlibrary.presentation.lanrario

import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.ui.componentCore.SwiftlyLanraRioViewState

/** What the refine menu demo's screen asks its view model to do. */
sealed class LanraRioDemoIntent : Intent {
    /** Opens the refine menu with the given content. */
    data class OnLanraRioShowClicked(val lanraRioViewState: SwiftlyLanraRioViewState) : LanraRioDemoIntent()

    data object OnDismissLanraRio : LanraRioDemoIntent()

    data object OnApplyClicked : LanraRioDemoIntent()

    data object OnCancelClicked : LanraRioDemoIntent()

    /**
     * Carries only the expanded flag and identifies no specific option.
     */
    data class OnFilterOptionsClicked(val expanded: Boolean) : LanraRioDemoIntent()

    /**
     * Identifies the sort option by its view id string, not by position.
     */
    data class OnSortOptionCheckChanged(val id: String) : LanraRioDemoIntent()

    /**
     * Identifies the tile by its view id string, not by position.
     */
    data class OnToggleTileClicked(val id: String) : LanraRioDemoIntent()

    /** A single-choice row was switched on or off. */
    data class OnSingleChoiceToggled(val rowId: String, val isSelected: Boolean) : LanraRioDemoIntent()
}

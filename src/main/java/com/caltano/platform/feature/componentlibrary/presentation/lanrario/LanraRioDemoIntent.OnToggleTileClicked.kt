package com.caltano.platform.feature.componentlibrary.presentation.lanrario

/**
 * Identifies the tile by its view id string, not by position.
 */
data class OnToggleTileClicked(val viewId: String) : LanraRioDemoIntent()

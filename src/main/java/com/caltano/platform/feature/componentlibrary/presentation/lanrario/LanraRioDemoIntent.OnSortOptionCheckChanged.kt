package com.caltano.platform.feature.componentlibrary.presentation.lanrario

/**
 * Identifies the sort option by its view id string, not by position.
 */
data class OnSortOptionCheckChanged(val viewId: String) : LanraRioDemoIntent()

package com.caltano.platform.feature.componentlibrary.presentation.lanrario

/**
 * Carries only the expanded flag and identifies no specific option.
 */
data class OnFilterOptionsClicked(val isExpanded: Boolean) : LanraRioDemoIntent()

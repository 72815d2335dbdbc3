package com.caltano.platform.feature.scan.presentation.navigation

import com.caltano.platform.framework.mvi.ExternalEvent

/**
 * Entry points into the scan flow.
 */
sealed class ScanNavigationStartEvent : ExternalEvent {
    data class StartScannerScreen(val purpose: ScanPurpose) : ScanNavigationStartEvent()
}

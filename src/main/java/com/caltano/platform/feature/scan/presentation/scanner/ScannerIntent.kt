/*
 * Scanner inputs: a scanned code string, or a request to flip the flashlight.
 */
package com.caltano.platform.feature.scan.presentation.scanner

import com.caltano.platform.framework.mvi.Intent

sealed class ScannerIntent : Intent {
    data class OnCodeScan(val data: String) : ScannerIntent()
    object OnToggleFlashlight : ScannerIntent()
}

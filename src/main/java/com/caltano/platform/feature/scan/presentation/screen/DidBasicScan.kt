package com.caltano.platform.feature.scan.presentation.screen

/**
 * Carries the raw scanned string, unlike a product scan, which carries only a request id.
 */
data class DidBasicScan(
    val scanData: String
) : ScannerScreenExternalEvent()

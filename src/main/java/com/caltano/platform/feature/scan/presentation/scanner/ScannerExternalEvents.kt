/*
 * Events sent out of the scanner. DidBasicScan carries the raw scanned string, and DidProductScan
 * carries a product found by lookup.
 */
package com.caltano.platform.feature.scan.presentation.scanner

import com.caltano.platform.feature.core.products.model.Product
import com.caltano.platform.framework.mvi.ExternalEvent

sealed class ScannerExternalEvents : ExternalEvent {

    data class DidBasicScan(val scanString: String) : ScannerExternalEvents()

    data class DidProductScan(val product: Product) : ScannerExternalEvents()
}

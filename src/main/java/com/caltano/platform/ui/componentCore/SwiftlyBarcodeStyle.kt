package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Barcode symbology.
 */
@Serializable
enum class SwiftlyBarcodeStyle {
    CODE_128
}

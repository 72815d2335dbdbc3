/*
 * Seven entries, UNKNOWN included, in alphabetical order and serialized by name.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Barcode symbology.
 */
@Serializable
enum class SwiftlyBarcodeStyle {
    AZTEC, CODE_128, CODE_39, PDF_417, QR_CODE, UNKNOWN, UPC_A
}

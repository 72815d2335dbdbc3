package com.caltano.platform.ui.componentCore.loyalty

/**
 * The barcode kinds the loyalty card draws.
 */
enum class BarcodeSymbology {
    AZTEC, CODE_128, CODE_39, PDF_417, QR_CODE, UNKNOWN, UPC_A
}

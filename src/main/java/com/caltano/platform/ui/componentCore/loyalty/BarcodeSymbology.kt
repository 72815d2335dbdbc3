package com.caltano.platform.ui.componentCore.loyalty

/**
 * The barcode kinds the loyalty card draws.
 */
enum class BarcodeSymbology {
    CODE_128, CODE_39, PDF_417, UPC_A
}

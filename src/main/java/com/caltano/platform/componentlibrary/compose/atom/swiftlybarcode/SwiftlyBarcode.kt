/*
 * Renders a barcode from a view state. The private BarCode translates the view state's style into
 * a BarcodeSymbology and passes it, with the data, to BarcodeGenerator. The public SwiftlyBarcode
 * wraps BarCode in a Box that carries the caller's modifier.
 */
package com.caltano.platform.componentlibrary.compose.atom.swiftlybarcode

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.organism.swiftlyloyaltycard.barcode.BarcodeGenerator
import com.caltano.platform.ui.componentCore.SwiftlyBarcodeViewState
import com.caltano.platform.ui.componentCore.loyalty.BarcodeSymbology
import kotlin.NoWhenBranchMatchedException

@Composable
private fun BarCode(state: SwiftlyBarcodeViewState) {
    // Maps the view state's barcode style (by declaration order) to the generator's symbology
    val style =
        when (state.style.ordinal) {
            // Ordinals above 6 throw NoWhenBranchMatchedException, so a new style needs its own
            // branch here, and reordering the source enum changes which symbology each style gets.
            0 -> BarcodeSymbology.AZTEC
            1 -> BarcodeSymbology.CODE_128
            2 -> BarcodeSymbology.CODE_39
            3 -> BarcodeSymbology.PDF_417
            4 -> BarcodeSymbology.QR_CODE
            5 -> BarcodeSymbology.UNKNOWN
            6 -> BarcodeSymbology.UPC_A
            else -> throw NoWhenBranchMatchedException()
        }
    BarcodeGenerator(data = state.data, symbology = style)
}

@Composable
fun SwiftlyBarcode(state: SwiftlyBarcodeViewState, modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        BarCode(state)
    }
}

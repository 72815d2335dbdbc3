/*
 * Renders a barcode image that fills the available width. Layout first reports the box width into
 * state. Only once that width is known does the content pick a ZXing format, encode the data off
 * the main thread and paint the bit matrix into a bitmap pixel by pixel. Until the encode
 * finishes, a transparent placeholder of the target size keeps the image's space, and a failed
 * encode yields an all-white bitmap.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyloyaltycard.barcode

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.loyalty.BarcodeSymbology
import com.caltano.platform.util.testTag.TestTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun BarcodeGenerator(
    data: String,
    symbology: BarcodeSymbology,
) {
    // Null until the first layout pass, so the first composition draws only the padded white box
    // and no barcode.
    val maxWidth = remember { mutableStateOf<Dp?>(null) }
    val density = LocalDensity.current
    // Records the laid-out width so the barcode is rendered to fit it.
    val widthTracker = remember(density) {
        { coordinates: LayoutCoordinates ->
            maxWidth.value = with(density) { coordinates.size.width.toDp() }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned(widthTracker)
            .background(color = Color.White, shape = RectangleShape)
            .padding(horizontal = SwiftlySpacing.Medium, vertical = SwiftlySpacing.Large),
    ) {
        maxWidth.value?.let { maxBarcodeWidth ->
            val zxingFormat = when (symbology) {
                BarcodeSymbology.CODE_39 -> BarcodeFormat.CODE_39
                BarcodeSymbology.CODE_128 -> BarcodeFormat.CODE_128
                BarcodeSymbology.QR_CODE -> BarcodeFormat.QR_CODE
                BarcodeSymbology.PDF_417 -> BarcodeFormat.PDF_417
                BarcodeSymbology.AZTEC -> BarcodeFormat.AZTEC
                BarcodeSymbology.UPC_A -> BarcodeFormat.UPC_A
                // UNKNOWN falls back to CODE_128 instead of failing, so every symbology maps to
                // some format.
                BarcodeSymbology.UNKNOWN -> BarcodeFormat.CODE_128
            }

            // The width is read before padding is applied, so 360dp at density 2.0 gives 720px,
            // and FillWidth later scales the image down to the padded inner width; the height is
            // fixed at 80dp, which is 160px at that density.
            val maxWidthPx = with(density) { maxBarcodeWidth.roundToPx() }
            val requestedHeightPx = with(density) { 80.dp.roundToPx() }
            // A zero margin means the bitmap has no quiet zone of its own; the surrounding white
            // padding supplies the blank border.
            val requestedPaddingPx = with(density) { 0.dp.roundToPx() }

            // Keying on data and symbology resets the bitmap to null when either changes, which
            // starts a new encode.
            val barcodeBitmap = remember(data, symbology) { mutableStateOf<Bitmap?>(null) }
            val currentBitmap = barcodeBitmap.value

            LaunchedEffect(barcodeBitmap, currentBitmap) {
                // The effect restarts when the bitmap or its state (new data or symbology)
                // changes. This check stops the finished result from triggering another encode.
                if (barcodeBitmap.value == null) {
                    launch(Dispatchers.IO) {
                        val barcodeWriter = MultiFormatWriter()
                        val hints = mutableMapOf<EncodeHintType, Any>(
                            EncodeHintType.MARGIN to requestedPaddingPx,
                        )

                        // Data that the chosen format rejects makes ZXing throw one of these two
                        // exceptions, and both become a null matrix.
                        val bitmapMatrix = try {
                            barcodeWriter.encode(
                                data,
                                zxingFormat,
                                maxWidthPx,
                                requestedHeightPx,
                                hints,
                            )
                        } catch (e: WriterException) {
                            null
                        } catch (e: IllegalArgumentException) {
                            null
                        }

                        // The matrix can differ from the requested size, so its own dimensions
                        // drive the bitmap; with a null matrix the bitmap keeps the requested size
                        // and the loop paints it all white.
                        val width = bitmapMatrix?.width ?: maxWidthPx
                        val height = bitmapMatrix?.height ?: requestedHeightPx
                        val imageBitmap =
                            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

                        // Each matrix cell becomes one opaque black or white pixel, so a 720×160
                        // bitmap takes 115,200 setPixel calls.
                        for (x in 0 until width) {
                            for (y in 0 until height) {
                                val darkPixel = bitmapMatrix?.get(x, y) == true
                                if (darkPixel) {
                                    imageBitmap.setPixel(x, y, 0xFF000000.toInt())
                                } else {
                                    imageBitmap.setPixel(x, y, 0xFFFFFFFF.toInt())
                                }
                            }
                        }

                        // Writing the state recomposes the content, and the effect restarts on the
                        // new bitmap, but its null check skips a second encode.
                        barcodeBitmap.value = imageBitmap
                    }
                }
            }

            // Keyed on the bitmap, so a new painter is built only when the encode result changes.
            val androidImageBitmap = remember(barcodeBitmap.value) {
                val bitmap = barcodeBitmap.value ?: Bitmap.createBitmap(
                    maxWidthPx,
                    requestedHeightPx,
                    Bitmap.Config.ARGB_8888,
                ).apply { eraseColor(0) }
                BitmapPainter(bitmap.asImageBitmap())
            }

            // FillWidth keeps the aspect ratio while matching the image width, and the fixed test
            // tag lets UI tests find the barcode.
            Image(
                painter = androidImageBitmap,
                contentDescription = "barcode",
                modifier = Modifier.testTag(TestTag.SwiftlyBarcode),
                contentScale = ContentScale.FillWidth,
            )
        }
    }
}

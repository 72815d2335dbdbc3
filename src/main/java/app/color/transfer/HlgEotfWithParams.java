/*
 * Applies the library's HLG EOTF to x using the TransferParameters given at construction, rather
 * than the fixed BT.2020 HLG parameters that MessagingEventTransformer.invoke passes.
 */
package app.color.transfer;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class HlgEotfWithParams implements DoubleFunction {
    public final TransferParameters parameters;

    public HlgEotfWithParams(TransferParameters transferParameters) {
        this.parameters = transferParameters;
    }

    @Override
    public final double invoke(double x) {
        // x is handed on unclamped.
        return ColorSpaces.INSTANCE.transferHlgEotf$ui_graphics_release(this.parameters, x);
    }
}

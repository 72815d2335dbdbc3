/*
 * Applies the library's HLG OETF to x with the TransferParameters supplied at construction;
 * HlgOetfFunction does the same with the BT.2020 HLG parameters fixed.
 */
package app.color.transfer;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class HlgOetfWithParams implements DoubleFunction {
    public final TransferParameters parameters;

    public HlgOetfWithParams(TransferParameters transferParameters) {
        this.parameters = transferParameters;
    }

    @Override
    public final double invoke(double x) {
        // No clamping happens here; x reaches the library unchanged.
        return ColorSpaces.INSTANCE.transferHlgOetf$ui_graphics_release(this.parameters, x);
    }
}

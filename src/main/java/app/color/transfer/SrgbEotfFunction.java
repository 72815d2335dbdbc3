/*
 * Decodes with a piecewise sRGB-style curve on the magnitude and restores the sign, so −0.5 maps
 * to the negative of 0.5's result.
 */
package app.color.transfer;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class SrgbEotfFunction implements DoubleFunction {
    @Override
    public final double invoke(double x) {
        double abs = x < (double)0 ? -x : x;
        return Math.copySign(abs >= 0.04045 ? Math.pow(abs * 0.9478672985781991d + 0.05213270142180095d, 2.4d) : abs * 0.07739938080495357d, x);
    }
}

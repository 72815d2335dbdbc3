package belvitra;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the stored width as a boxed Dp each time it is invoked.
 */
public final class DensityDpConverter implements Function0 {
    public final Density density;
    public final MutableState widthState;

    public DensityDpConverter(Density density, MutableState widthState) {
        this.density = density;
        this.widthState = widthState;
    }

    @Override
    public final Object invoke() {
        // Converts the stored pixel width to Dp, zero while no width is known
        Float value = (Float) widthState.getValue();
        float widthDp;
        if (value != null) {
            float floatValue = value;
            // Pixels are divided by the screen density. For example, 300 px at density 2 gives 150
            // dp.
            widthDp = density.toDp_u2uoSUM_2(floatValue);
        } else {
            widthDp = 0;
        }
        return Dp.box_impl(widthDp);
    }
}

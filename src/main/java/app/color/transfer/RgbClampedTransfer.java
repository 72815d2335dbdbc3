package app.color.transfer;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import kotlin.ranges.RangesKt;

/**
 * Serves two roles, so source is cast on each use: create needs a Qualified and invoke an Rgb. The
 * wrong type throws ClassCastException.
 */
public final class RgbClampedTransfer implements DoubleFunction, ComponentFactory {
    // A Qualified when used as a component factory, an Rgb when used as a transfer function.
    public final Object source;

    public RgbClampedTransfer(Object source) {
        this.source = source;
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        return DefaultHeartBeatController.a((Qualified)this.source, componentContainer);
    }

    @Override
    public double invoke(double x) {
        Rgb rgb = (Rgb)this.source;
        // The clamp comes after the transform, so the output always lies between the color space's min and max.
        // coerceIn throws if min exceeds max.
        return RangesKt.coerceIn(rgb.getOetfOrig$ui_graphics_release().invoke(x), (double)rgb.getMinValue(0), (double)rgb.getMaxValue(0));
    }
}

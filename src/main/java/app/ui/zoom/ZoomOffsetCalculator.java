package app.ui.zoom;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;

import com.caltano.platform.ui.componentCore.SwiftlyZoomableImageViewState;

import kotlin.jvm.functions.Function0;

public final class ZoomOffsetCalculator implements Function0 {
    public final SwiftlyZoomableImageViewState viewState;
    public final MutableState offsetState;

    public ZoomOffsetCalculator(SwiftlyZoomableImageViewState swiftlyZoomableImageViewState, MutableState mutableState) {
        this.viewState = swiftlyZoomableImageViewState;
        this.offsetState = mutableState;
    }

    @Override
    public final Object invoke() {
        State offset = this.offsetState;
        // Offset packs x in the high 32 bits and y in the low 32 bits.
        float offsetX = Float.intBitsToFloat((int) (((Offset) offset.getValue()).a >> 32));
        SwiftlyZoomableImageViewState viewState = this.viewState;
        float offsetMaxY = 0.0F;
        float width;
        float offsetMaxX;
        if (offsetX > 0.0F && (width = viewState.width) > 0.0F) {
            offsetMaxX = width / Float.intBitsToFloat((int) (((Offset) offset.getValue()).a >> 32));
        } else {
            offsetMaxX = 0.0F;
        }
        // A NaN or non-positive y also yields 0, because the comparison is false.
        if (Float.intBitsToFloat((int) (((Offset) offset.getValue()).a & 0xffffffffL)) > 0.0F) {
            float height = viewState.height;
            if (height > 0.0F) {
                offsetMaxY = height / Float.intBitsToFloat((int) (((Offset) offset.getValue()).a & 0xffffffffL));
            }
        }
        return Offset.box_impl((long) Float.floatToRawIntBits(offsetMaxX) << 32 | Float.floatToRawIntBits(offsetMaxY) & 0xffffffffL);
    }
}

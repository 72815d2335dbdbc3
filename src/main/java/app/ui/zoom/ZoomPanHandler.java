package app.ui.zoom;

import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;

import com.caltano.platform.ui.componentCore.SwiftlyZoomableImageViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ZoomPanHandler implements Function1 {
    public final SwiftlyZoomableImageViewState viewState;
    public final State offsetState;

    public ZoomPanHandler(SwiftlyZoomableImageViewState swiftlyZoomableImageViewState, State state) {
        this.viewState = swiftlyZoomableImageViewState;
        this.offsetState = state;
    }

    @Override
    public final Object invoke(Object obj) {
        Offset pan = (Offset) obj;
        float panX = Float.intBitsToFloat((int) (pan.a >> 32));
        State offset = this.offsetState;
        float offsetX = Float.intBitsToFloat((int) (((Offset) offset.getValue()).a >> 32)) * panX;
        float panY = Float.intBitsToFloat((int) (pan.a & 0xffffffffL));
        float offsetY = Float.intBitsToFloat((int) (((Offset) offset.getValue()).a & 0xffffffffL)) * panY;
        // Each pan component is scaled by the matching stored offset component and then truncated
        // toward zero. For example, pan x 3.7 with offset x 2 gives 7. NaN becomes 0, and values
        // out of range clamp to the int limits.
        this.viewState.panGesture.invoke((int) offsetX, (int) offsetY);
        return Unit.INSTANCE;
    }
}

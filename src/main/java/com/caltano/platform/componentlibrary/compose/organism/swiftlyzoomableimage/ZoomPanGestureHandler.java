package com.caltano.platform.componentlibrary.compose.organism.swiftlyzoomableimage;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;

import com.caltano.platform.ui.componentCore.SwiftlyZoomableImageViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.RangesKt;

/**
 * Transform-gesture callback that takes centroid, pan, zoom and rotation. Rotation is unboxed but
 * not used. Each call updates the scale, a horizontal offset and a clamped pan offset.
 */
public final class ZoomPanGestureHandler implements Function4 {
    public final SwiftlyZoomableImageViewState viewState;
    public final float minScale;
    public final float maxScale;
    public final SnapshotMutableFloatStateImpl scaleState;
    public final SnapshotMutableFloatStateImpl offsetState;
    public final State centroidState;
    public final MutableState panState;

    public ZoomPanGestureHandler(SwiftlyZoomableImageViewState viewState, float minScale, float maxScale, SnapshotMutableFloatStateImpl scaleState, SnapshotMutableFloatStateImpl offsetState, State centroidState, MutableState panState) {
        this.viewState = viewState;
        this.minScale = minScale;
        this.maxScale = maxScale;
        this.scaleState = scaleState;
        this.offsetState = offsetState;
        this.centroidState = centroidState;
        this.panState = panState;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object centroidArg, Object panArg, Object zoomArg, Object rotationArg) {
        Offset centroid = (Offset) centroidArg;
        Offset pan = (Offset) panArg;
        float zoom = ((Float) zoomArg).floatValue();
        ((Float) rotationArg).floatValue();
        SnapshotMutableFloatStateImpl scale = this.scaleState;
        // Horizontal drag builds up in offsetState only at the default scale; x is taken from the
        // high 32 bits of pan. Once zoomed, that offset is reset to 0.
        if (scale.getFloatValue() == this.viewState.defaultScale) {
            SnapshotMutableFloatStateImpl offset = this.offsetState;
            offset.setFloatValue(offset.getFloatValue() + Float.intBitsToFloat((int) (pan.packedValue >> 32)));
        } else {
            this.offsetState.setFloatValue(0.0f);
        }
        float oldScale = scale.getFloatValue();
        SwiftlyZoomableImageViewState viewState = this.viewState;
        // The scale is multiplied by the gesture zoom and kept within the view state's range. For
        // example, 2.0 × 1.5 in a range of 1..3 gives 3.0.
        float newScale = ((Number) RangesKt.coerceIn(Float.valueOf(scale.getFloatValue() * zoom), RangesKt.rangeTo(viewState.minScale, viewState.maxScale))).floatValue();
        // Pan bounds for the new scale, derived from the bounding size and the centroid state
        State state = this.centroidState;
        float centroidX = Float.intBitsToFloat((int) (((Offset) state.getValue()).packedValue >> 32));
        float boundX = this.minScale;
        // Example with boundX 100, newScale 2 and centroidX 40: maxPanX = (100 − 50) − (40 − 20) =
        // 30, and minPanX = 40 − 20 = 20. Neither bound goes below 0.
        float maxPanX = Math.max((boundX - (boundX / newScale)) - (centroidX - (centroidX / newScale)), 0.0f);
        float centroidX2 = Float.intBitsToFloat((int) (((Offset) state.getValue()).packedValue >> 32));
        float minPanX = Math.max(centroidX2 - (centroidX2 / newScale), 0.0f);
        float centroidY = Float.intBitsToFloat((int) (((Offset) state.getValue()).packedValue & 4294967295L));
        float boundY = this.maxScale;
        float maxPanY = Math.max((boundY - (boundY / newScale)) - (centroidY - (centroidY / newScale)), 0.0f);
        float centroidY2 = Float.intBitsToFloat((int) (((Offset) state.getValue()).packedValue & 4294967295L));
        float minPanY = Math.max(centroidY2 - (centroidY2 / newScale), 0.0f);
        MutableState panState = this.panState;
        // Keeps the content point under the centroid fixed: pan + centroid/oldScale −
        // (centroid/newScale + pan/oldScale). This uses oldScale, so it must run before the scale
        // is written.
        panState.setValue(Offset.box_impl(Offset.minus_MK_Hz9U(Offset.plus_MK_Hz9U(SwiftlyZoomableImageKt$SwiftlyZoomableImage$1._access$invoke$lambda$27$lambda$4(panState), Offset.div_tuRUvjQ(oldScale, centroid.packedValue)), Offset.plus_MK_Hz9U(Offset.div_tuRUvjQ(newScale, centroid.packedValue), Offset.div_tuRUvjQ(oldScale, pan.packedValue)))));
        scale.setFloatValue(newScale);
        // Each axis is clamped on its own to the bounds computed for the new scale.
        float panX = ((Number) RangesKt.coerceIn(Float.valueOf(Float.intBitsToFloat((int) (((Offset) panState.getValue()).packedValue >> 32))), RangesKt.rangeTo(minPanX, maxPanX))).floatValue();
        float panY = ((Number) RangesKt.coerceIn(Float.valueOf(Float.intBitsToFloat((int) (((Offset) panState.getValue()).packedValue & 4294967295L))), RangesKt.rangeTo(minPanY, maxPanY))).floatValue();
        // Pack x into the high and y into the low 32 bits
        long packedX = Float.floatToRawIntBits(panX);
        // y is masked to 32 bits so its sign extension cannot overwrite x in the high half.
        panState.setValue(Offset.box_impl((Float.floatToRawIntBits(panY) & 4294967295L) | (packedX << 32)));
        return Unit.INSTANCE;
    }
}

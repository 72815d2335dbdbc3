package com.caltano.platform.componentlibrary.compose.organism.swiftlyzoomableimage;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.ui.geometry.Offset;

import com.caltano.platform.ui.componentCore.SwiftlyZoomableImageViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A double tap toggles zoom. Above the default scale it snaps back. At or below it, it zooms to
 * twice the default around the tap point.
 */
public final class DoubleTapZoomHandler implements Function1 {
    public final SwiftlyZoomableImageViewState viewState;
    public final SnapshotMutableFloatStateImpl scaleState;
    public final MutableState offsetState;

    public DoubleTapZoomHandler(SwiftlyZoomableImageViewState viewState, SnapshotMutableFloatStateImpl scaleState, MutableState offsetState) {
        this.viewState = viewState;
        this.scaleState = scaleState;
        this.offsetState = offsetState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object tapArg) {
        Offset tap = (Offset) tapArg;
        SnapshotMutableFloatStateImpl scale = this.scaleState;
        SwiftlyZoomableImageViewState viewState = this.viewState;
        MutableState offset = this.offsetState;
        float defaultScale = viewState.defaultScale;
        if (scale.getFloatValue() > defaultScale) {
            scale.setFloatValue(defaultScale);
            // A packed value of 0 is the offset (0, 0).
            offset.setValue(Offset.box_impl(0L));
        } else {
            float oldScale = scale.getFloatValue();
            scale.setFloatValue(viewState.defaultScale * 2);
            // scale already holds the new value here. Example: default 1, offset 0, tap (100, 50)
            // gives 0 + (100, 50)/1 − (100, 50)/2 = (50, 25).
            offset.setValue(Offset.box_impl(Offset.minus_MK_Hz9U(Offset.plus_MK_Hz9U(SwiftlyZoomableImageKt$SwiftlyZoomableImage$1._access$invoke$lambda$27$lambda$4(offset), Offset.div_tuRUvjQ(oldScale, tap.packedValue)), Offset.div_tuRUvjQ(scale.getFloatValue(), tap.packedValue))));
        }
        return Unit.INSTANCE;
    }
}

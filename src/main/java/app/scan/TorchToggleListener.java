/*
 * Switches the camera torch: each invoke unboxes its argument as a Boolean and passes it to
 * enableTorch on the camera's control.
 */
package app.scan;

import androidx.camera.core.Camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TorchToggleListener implements Function1 {
    public final Camera camera;

    public TorchToggleListener(Camera camera) {
        this.camera = camera;
    }

    @Override
    public final Object invoke(Object t) {
        // A null or non-Boolean argument throws here, before the torch is touched.
        this.camera.getCameraControl().enableTorch(((Boolean)t).booleanValue());
        return Unit.INSTANCE;
    }
}

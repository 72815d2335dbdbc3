/*
 * Function0 that returns the serializer for the whole camera external event type, taken from its
 * companion object.
 */
package camera;

import com.caltano.platform.feature.bralevo.presentation.camera.CameraExternalEvent;

import kotlin.jvm.functions.Function0;

public final class CameraEventSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return CameraExternalEvent.Companion.serializer();
    }
}

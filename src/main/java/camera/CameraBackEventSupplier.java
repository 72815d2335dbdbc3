/*
 * Function0 that returns the serializer of the back-press camera event singleton each time it is
 * invoked.
 */
package camera;

import com.caltano.platform.feature.bralevo.presentation.camera.CameraExternalEvent;

import kotlin.jvm.functions.Function0;

public final class CameraBackEventSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return CameraExternalEvent.CameraDidPressBack.INSTANCE.serializer();
    }
}

/*
 * Function0 that returns the serializer of the take-picture camera event singleton; it covers only
 * that one event.
 */
package camera;

import com.caltano.platform.feature.bralevo.presentation.camera.CameraExternalEvent;

import kotlin.jvm.functions.Function0;

public final class TakePictureEventSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return CameraExternalEvent.DidPressTakePicture.INSTANCE.serializer();
    }
}

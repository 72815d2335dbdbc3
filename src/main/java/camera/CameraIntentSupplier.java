/*
 * Function0 that returns the serializer of the camera intent type, asking its companion object
 * again on each invoke.
 */
package camera;

import com.caltano.platform.feature.bralevo.presentation.camera.CameraIntent;

import kotlin.jvm.functions.Function0;

public final class CameraIntentSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return CameraIntent.Companion.serializer();
    }
}

/*
 * On each invoke, returns one of two serializers chosen by the constructor's kind. Kind 0 gives
 * the gallery-thumbnails view state serializer, and any other value gives the device-class
 * serializer.
 */
package app.ui.suppliers;

import com.caltano.platform.swiftlyservice.ads.model.SwiftlyDeviceClass;
import com.caltano.platform.ui.componentCore.camera.SwiftlyGalleryThumbnailsViewState;

import kotlin.jvm.functions.Function0;

public final class ViewStateSupplier implements Function0 {
    public final int kind;

    public ViewStateSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return SwiftlyGalleryThumbnailsViewState.Companion.serializer();
            }
            default: {
                return SwiftlyDeviceClass.Companion.serializer();
            }
        }
    }
}

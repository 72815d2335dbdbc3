/*
 * Consumer given to provideSurface alongside a Surface. When the request reports its result, it
 * passes the captured processor, SurfaceTexture and Surface to DualSurfaceProcessor.a.
 */
package app.camera.dual;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.core.util.Consumer;

public final class SurfaceRequestResultListener implements Consumer {

    public final SurfaceTexture surfaceTexture;

    public final Surface surface;

    public final DualSurfaceProcessor processor;
    public SurfaceRequestResultListener(DualSurfaceProcessor processor, SurfaceTexture surfaceTexture, Surface surface) {
        this.processor = processor;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {

        Surface surface = this.surface;
        DualSurfaceProcessor processor = this.processor;
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        // The result object itself is ignored; only the three captured values reach the static
        // call.
        DualSurfaceProcessor.a(processor, surfaceTexture, surface);
    }
}

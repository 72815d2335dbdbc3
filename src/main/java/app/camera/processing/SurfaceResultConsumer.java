/*
 * Result listener passed to provideSurface by SurfaceProviderRunnable: when the request reports a
 * result, the result value itself is ignored and the processor, request, SurfaceTexture and
 * Surface captured at provide time all go to the processor's static a method.
 */
package app.camera.processing;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.core.util.Consumer;

public final class SurfaceResultConsumer implements Consumer {
    public final DefaultSurfaceProcessor processor;
    public final SurfaceRequest request;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceResultConsumer(
        DefaultSurfaceProcessor _processor,
        SurfaceRequest _request,
        SurfaceTexture _texture,
        Surface _surface
    ) {
        processor = _processor;
        request = _request;
        texture = _texture;
        surface = _surface;
    }

    @Override
    public final void accept(Object result) {
        DefaultSurfaceProcessor.a(processor, request, texture, surface);
    }
}

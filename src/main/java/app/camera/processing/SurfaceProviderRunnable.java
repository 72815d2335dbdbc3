/*
 * Builds a camera-facing Surface on the renderer's GL texture and hands it to a SurfaceRequest,
 * wiring the request's transformation updates, its surface result and new-frame callbacks back to
 * the processor. It must run on the renderer's GL thread after the renderer is initialized, or the
 * checks below throw.
 */
package app.camera.processing;

import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.OpenGlRenderer;
import androidx.camera.core.processing.util.GLUtils;

import java.util.concurrent.Executor;

public final class SurfaceProviderRunnable implements Runnable {
    public final DefaultSurfaceProcessor processor;
    public final SurfaceRequest surfaceRequest;

    public SurfaceProviderRunnable(DefaultSurfaceProcessor _processor, SurfaceRequest _surfaceRequest) {
        processor = _processor;
        surfaceRequest = _surfaceRequest;
    }

    @Override
    public final void run() {
        OpenGlRenderer renderer;
        DefaultSurfaceProcessor surfaceProcessor = processor;
        // i is incremented before the checks, so the count rises even if they throw.
        surfaceProcessor.i = 1 + surfaceProcessor.i;
        renderer = surfaceProcessor.a;
        final boolean initialized = true;
        GLUtils.checkInitializedOrThrow(renderer.a, initialized);
        GLUtils.checkGlThreadOrThrow(renderer.c);
        int textureName = renderer.m;
        SurfaceTexture surfaceTexture = new SurfaceTexture(textureName);
        SurfaceRequest surfaceRequest = this.surfaceRequest;
        Size size = surfaceRequest.b;
        // The buffer size is set from the request's size before the Surface wraps the texture, so
        // the producer writes frames of that size.
        surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        Surface surfaceW = new Surface(surfaceTexture);
        Executor executor = surfaceProcessor.c;
        SurfaceTransformationListener transformationListener =
                new SurfaceTransformationListener(surfaceProcessor, surfaceRequest);
        surfaceRequest.setTransformationInfoListener(executor, transformationListener);
        SurfaceResultConsumer resultConsumer =
                new SurfaceResultConsumer(surfaceProcessor, surfaceRequest, surfaceTexture, surfaceW);
        surfaceRequest.provideSurface(surfaceW, executor, resultConsumer);
        // The processor itself receives the frame-available callbacks, dispatched through d.
        surfaceTexture.setOnFrameAvailableListener(surfaceProcessor, surfaceProcessor.d);
    }
}

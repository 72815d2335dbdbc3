/*
 * Runnable that answers a SurfaceRequest with a new Surface backed by a SurfaceTexture on one of
 * two renderer textures, picked by the request's e flag. It then keeps that texture in i or j.
 */
package app.camera.dual;

import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.concurrent.DualOpenGlRenderer;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.core.processing.util.GLUtils;

public final class SurfaceProvideTask implements Runnable {
    public final DualSurfaceProcessor processor;
    public final SurfaceRequest surfaceRequest;
    public SurfaceProvideTask(DualSurfaceProcessor processor, SurfaceRequest surfaceRequest) {
        this.processor = processor;
        this.surfaceRequest = surfaceRequest;
    }

    @Override
    public void run() {
        DualSurfaceProcessor processor = this.processor;
        // The counter is raised before the GL checks below, so it grows even if those checks
        // throw.
        processor.e++;
        SurfaceRequest surfaceRequest = this.surfaceRequest;
        DualOpenGlRenderer renderer = processor.a;
        GLUtils.checkInitializedOrThrow(renderer.a, true);
        GLUtils.checkGlThreadOrThrow(renderer.c);
        boolean isPrimary = surfaceRequest.e;
        // A true e picks texture n, and a false e picks o.
        int textureId = isPrimary ? renderer.n : renderer.o;
        SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
        Size size = surfaceRequest.b;
        // The buffer takes the request's b size, so a 1920x1080 request yields a 1920x1080 buffer.
        surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        Surface surface = new Surface(surfaceTexture);
        surfaceRequest.provideSurface(surface, processor.c, new SurfaceRequestResultListener(processor, surfaceTexture, surface));
        if (isPrimary) {
            processor.i = surfaceTexture;
        } else {
            processor.j = surfaceTexture;
            // Only the non-primary texture gets the frame listener.
            surfaceTexture.setOnFrameAvailableListener(processor, processor.d);
        }
    }
}

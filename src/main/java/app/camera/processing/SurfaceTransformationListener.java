/*
 * Keeps the renderer's input format in step with each transformation update: YUV is chosen only
 * when the request's dynamic range is 10-bit HDR and the update carries a camera transform,
 * otherwise DEFAULT; e.g. a 10-bit HDR range without a camera transform stays DEFAULT.
 */
package app.camera.processing;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.OpenGlRenderer;
import androidx.camera.core.processing.util.GLUtils;

public final class SurfaceTransformationListener implements SurfaceRequest.TransformationInfoListener {
    public final DefaultSurfaceProcessor processor;
    public final SurfaceRequest request;

    public SurfaceTransformationListener(DefaultSurfaceProcessor _processor, SurfaceRequest _request) {
        processor = _processor;
        request = _request;
    }

    @Override
    public final void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transform) {
        DefaultSurfaceProcessor surfaceProcessor = processor;
        GLUtils.InputFormat fmt = GLUtils.InputFormat.DEFAULT;
        DynamicRange dr = request.c;
        boolean is10Bit = dr.is10BitHdr();
        boolean hasCt = transform.hasCameraTransform();
        if (is10Bit && hasCt) {
            fmt = GLUtils.InputFormat.YUV;
        }
        OpenGlRenderer renderer = surfaceProcessor.a;
        GLUtils.checkInitializedOrThrow(renderer.a, true);
        GLUtils.checkGlThreadOrThrow(renderer.c);
        // The program is reconfigured with texture m only when the format actually changes, so
        // repeat updates with the same format skip reconfiguration.
        if (renderer.l != fmt) {
            renderer.l = fmt;
            renderer.useAndConfigureProgramWithTexture(renderer.m);
        }
    }
}

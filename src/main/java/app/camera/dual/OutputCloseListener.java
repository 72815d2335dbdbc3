/*
 * Listener given with an output's surface request. When it fires, it closes the SurfaceOutput and
 * drops its entry from the processor's h map. If a Surface was stored there, it also removes that
 * surface from the renderer held in a. It pairs with OutputSurfaceRegistrar, which adds the entry.
 */
package app.camera.dual;

import android.view.Surface;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.processing.OpenGlRenderer;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.core.processing.util.GLUtils;
import androidx.core.util.Consumer;

public final class OutputCloseListener implements Consumer {
    public final DualSurfaceProcessor processor;
    public final SurfaceOutput surfaceOutput;
    public OutputCloseListener(DualSurfaceProcessor processor, SurfaceOutput surfaceOutput) {
        this.processor = processor;
        this.surfaceOutput = surfaceOutput;
    }

    @Override
    public final void accept(Object obj) {
        DualSurfaceProcessor processor = this.processor;
        SurfaceOutput surfaceOutput = this.surfaceOutput;
        surfaceOutput.close();
        // A null result means no surface is recorded for this output, so the renderer is left
        // untouched; a repeat call therefore skips the renderer step.
        Surface surface = (Surface) processor.h.remove(surfaceOutput);
        if (surface != null) {
            OpenGlRenderer renderer = processor.a;
            // Both checks throw unless the renderer is initialized and the current thread is its
            // GL thread, so accept must be invoked on that thread.
            GLUtils.checkInitializedOrThrow(renderer.a, true);
            GLUtils.checkGlThreadOrThrow(renderer.c);
            renderer.removeOutputSurfaceInternal(surface, true);
        }
    }
}

/*
 * Runnable that gets the Surface of a SurfaceOutput, registers it with the processor's renderer
 * and records the output-to-surface pair in h. OutputCloseListener later uses that pair to
 * unregister the surface.
 */
package app.camera.dual;

import android.view.Surface;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;

import java.util.concurrent.Executor;

public final class OutputSurfaceRegistrar implements Runnable {

    public final DualSurfaceProcessor processor;

    public final SurfaceOutput surfaceOutput;

    public OutputSurfaceRegistrar(DualSurfaceProcessor processor, SurfaceOutput surfaceOutput) {
        this.processor = processor;
        this.surfaceOutput = surfaceOutput;
    }

    @Override
    public final void run() {
        DualSurfaceProcessor processor = this.processor;
        Executor executor = processor.c;
        SurfaceOutput surfaceOutput = this.surfaceOutput;
        // The close listener runs on the executor in c; it is built here so it captures this same
        // processor and output.
        Surface outputSurface = surfaceOutput.getSurface(executor, new OutputCloseListener(processor, surfaceOutput));
        processor.a.registerOutputSurface(outputSurface);
        // The pair is recorded after registration, so a surface appears in h only once the
        // renderer holds it.
        processor.h.put(surfaceOutput, outputSurface);
    }
}

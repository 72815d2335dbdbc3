/*
 * Runs renderer initialization and reports the outcome through a future's completer: the renderer
 * taken from the processor's a field is initialized with the captured dynamic range and
 * output-config map, and the completer is then set to null on success or to the thrown exception
 * on failure.
 */
package app.camera.processing;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.OpenGlRenderer;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Map;

public final class GlRendererInitRunnable implements Runnable {
    public final DefaultSurfaceProcessor processor;
    public final DynamicRange dynamicRange;
    public final Map outputConfigs;
    public final CallbackToFutureAdapter.Completer completer;

    public GlRendererInitRunnable(
        DefaultSurfaceProcessor _processor,
        DynamicRange _dynamicRange,
        Map _outputConfigs,
        CallbackToFutureAdapter.Completer _completer
    ) {
        processor = _processor;
        dynamicRange = _dynamicRange;
        outputConfigs = _outputConfigs;
        completer = _completer;
    }

    @Override
    public final void run() {
        DefaultSurfaceProcessor surfaceProcessor = processor;
        DynamicRange dr = dynamicRange;
        Map outputConfigsValue = outputConfigs;
        CallbackToFutureAdapter.Completer completerValue = completer;
        try {
            OpenGlRenderer initRenderer = surfaceProcessor.a;
            // If init throws a RuntimeException, the set(null) below is skipped and the future
            // fails with that exception instead.
            initRenderer.init(dr, outputConfigsValue);
            completerValue.set(null);
        } catch (RuntimeException exception) {
            completerValue.setException(exception);
        }
    }
}

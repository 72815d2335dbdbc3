/*
 * Turns a renderer-init step into a CallbackToFutureAdapter future: the resolver hands the
 * processor, the dynamic range, the output-config map and the future's completer together to the
 * processor's static c method.
 */
package app.camera.processing;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Map;

public final class GlRendererInitResolver implements CallbackToFutureAdapter.Resolver {
    public final DefaultSurfaceProcessor processor;
    public final DynamicRange dynamicRange;
    public final Map outputConfigs;

    public GlRendererInitResolver(
        DefaultSurfaceProcessor _processor,
        DynamicRange _dynamicRange,
        Map _outputConfigs
    ) {
        processor = _processor;
        dynamicRange = _dynamicRange;
        outputConfigs = _outputConfigs;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Map outputConfigsValue = outputConfigs;
        DefaultSurfaceProcessor.c(processor, dynamicRange, outputConfigsValue, completer);
        // The returned string only labels the future for debugging; it is not the future's value.
        return "Init GlRenderer";
    }
}

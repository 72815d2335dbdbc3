/*
 * Resolver that passes the completer of a CallbackToFutureAdapter future to
 * DualSurfaceProcessor.c, along with the captured processor, dynamic range and option map. The
 * future ends only when that completer is set, failed or cancelled.
 */
package app.camera.dual;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Map;

public final class GlInitResolver implements CallbackToFutureAdapter.Resolver {
    public final DynamicRange dynamicRange;
    public final Map options;
    public final DualSurfaceProcessor processor;
    public GlInitResolver(DualSurfaceProcessor processor, DynamicRange dynamicRange, Map options) {
        this.processor = processor;
        this.dynamicRange = dynamicRange;
        this.options = options;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        DynamicRange dynamicRange = this.dynamicRange;
        Map map = this.options;

        DualSurfaceProcessor.c(processor, dynamicRange, map, completer);
        // The returned string is only a debug tag that CallbackToFutureAdapter attaches to the
        // future's description; it is not the future's value.
        return "Init GlRenderer";
    }
}

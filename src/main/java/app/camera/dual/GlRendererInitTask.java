/*
 * Runnable that calls init on the processor's a field with the captured dynamic range and options,
 * then reports the outcome through a CallbackToFutureAdapter completer: null on success, the
 * thrown exception on failure.
 */
package app.camera.dual;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Map;

public final class GlRendererInitTask implements Runnable {
    public final DynamicRange dynamicRange;
    public final Map options;
    public final CallbackToFutureAdapter.Completer completer;
    public final DualSurfaceProcessor processor;
    public GlRendererInitTask(DualSurfaceProcessor processor, DynamicRange dynamicRange, Map options, CallbackToFutureAdapter.Completer completer) {
        this.processor = processor;
        this.dynamicRange = dynamicRange;
        this.options = options;
        this.completer = completer;
    }

    @Override
    public void run() {
        DualSurfaceProcessor processor = this.processor;
        DynamicRange dynamicRange = this.dynamicRange;
        Map map = this.options;
        CallbackToFutureAdapter.Completer completer = this.completer;

        // Only RuntimeException is routed to setException; anything else thrown by init propagates
        // out of run without touching the completer.
        try {
            processor.a.init(dynamicRange, map);
            // set(null) runs only after init returns normally, so a waiting future completes with
            // null once init is done.
            completer.set(null);
        } catch (RuntimeException e) {
            completer.setException(e);
        }
    }
}

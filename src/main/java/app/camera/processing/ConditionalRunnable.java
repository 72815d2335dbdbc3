/*
 * Picks one of two runnables when run, by reading the processor's j flag at that moment rather
 * than when this object was built.
 */
package app.camera.processing;

import androidx.camera.core.processing.DefaultSurfaceProcessor;

public final class ConditionalRunnable implements Runnable {
    public final DefaultSurfaceProcessor processor;
    public final Runnable onTrue;
    public final Runnable onFalse;

    public ConditionalRunnable(DefaultSurfaceProcessor _processor, Runnable _onTrue, Runnable _onFalse) {
        processor = _processor;
        onTrue = _onTrue;
        onFalse = _onFalse;
    }

    @Override
    public final void run() {
        // Exactly one of the two branches runs per call.
        if (processor.j) {
            onTrue.run();
            return;
        }
        onFalse.run();
    }
}

/*
 * Runs one of two deferred actions chosen by variant. With 0 it counts down the CountDownLatch
 * held in target, which releases any thread waiting on that latch. With any other value it treats
 * target as a SurfaceEdge and posts a SurfaceEdgeInvalidator for it to the CameraX main-thread
 * executor.
 */
package app.camera.tasks;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.processing.SurfaceEdge;

import java.util.concurrent.CountDownLatch;

import app.camera.processing.SurfaceEdgeInvalidator;

public final class ExecutorRunnable implements Runnable {
    public final int variant;
    public final Object target;

    public ExecutorRunnable(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                ((CountDownLatch) target).countDown();
                return;
            default:
                SurfaceEdge surfaceEdge = (SurfaceEdge) target;
                surfaceEdge.getClass();
                CameraXExecutors.mainThreadExecutor().execute(new SurfaceEdgeInvalidator(surfaceEdge));
                return;
        }
    }
}

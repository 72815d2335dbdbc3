/*
 * Packages the closed check and the invalidate call as one Runnable, so an edge that is already
 * closed when it runs is left as is.
 */
package app.camera.processing;

import androidx.camera.core.processing.SurfaceEdge;

/**
 * Invalidates a surface edge unless it is closed.
 */
public final class SurfaceEdgeInvalidator implements Runnable {
    public final SurfaceEdge surfaceEdge;

    public SurfaceEdgeInvalidator(SurfaceEdge _surfaceEdge) {
        surfaceEdge = _surfaceEdge;
    }

    @Override
    public final void run() {
        SurfaceEdge edge = this.surfaceEdge;
        if (!edge.isClosed()) {
            edge.invalidate();
        }
    }
}

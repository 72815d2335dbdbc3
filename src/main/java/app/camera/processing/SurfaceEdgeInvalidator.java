package app.camera.processing;

import androidx.camera.core.processing.SurfaceEdge;

/**
 * Invalidates a surface edge, subject to its n flag.
 */
public final class SurfaceEdgeInvalidator implements Runnable {
    public final SurfaceEdge surfaceEdge;

    public SurfaceEdgeInvalidator(SurfaceEdge _surfaceEdge) {
        surfaceEdge = _surfaceEdge;
    }

    @Override
    public final void run() {
        SurfaceEdge edge = this.surfaceEdge;
        // The invalidate call is skipped whenever n is set.
        if (!edge.n) {
            edge.invalidate();
        }
    }
}

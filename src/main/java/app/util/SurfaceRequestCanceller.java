/*
 * Runnable that calls cancel with true on the surface request's field f when run.
 */
package app.util;

import androidx.camera.core.SurfaceRequest;

public final class SurfaceRequestCanceller implements Runnable {
        public final SurfaceRequest surfaceRequest;

        public SurfaceRequestCanceller(SurfaceRequest surfaceRequest) {
            this.surfaceRequest = surfaceRequest;
        }

        @Override
        public final void run() {
            this.surfaceRequest.f.cancel(true);
        }
    }

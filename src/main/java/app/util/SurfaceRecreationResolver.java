/*
 * Future resolver for surface recreation. It stores the completer in the shared reference so its
 * holder can finish the future, and labels the future with the request's hash code.
 */
package app.util;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceRecreationResolver implements CallbackToFutureAdapter.Resolver {
        public final SurfaceRequest surfaceRequest;
        public final AtomicReference completerRef;

        public SurfaceRecreationResolver(SurfaceRequest surfaceRequest, AtomicReference atomicReference) {
            this.surfaceRequest = surfaceRequest;
            this.completerRef = atomicReference;
        }

        @Override
        public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
            // If the request is null, this throws NullPointerException before the completer is
            // stored.
            this.surfaceRequest.getClass();
            this.completerRef.set(completer);
            return "SurfaceRequest-surface-recreation(" + this.surfaceRequest.hashCode() + ")";
        }
    }

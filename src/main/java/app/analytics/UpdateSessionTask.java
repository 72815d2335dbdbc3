/*
 * Runnable that applies the camera control's session config update and then forwards the outcome
 * of waiting for that update to a completer. It runs on the executor chosen by
 * UpdateSessionResolver. The id returned by the synchronous update feeds a
 * SessionUpdateIdResolver, whose future completes when a capture result reports that id or a newer
 * one.
 */
package app.analytics;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

public final class UpdateSessionTask implements Runnable {
    public final CallbackToFutureAdapter.Completer completer;
    public final Camera2CameraControlImpl cameraControl;

    public UpdateSessionTask(Camera2CameraControlImpl camera2CameraControlImpl, CallbackToFutureAdapter.Completer completer) {
        cameraControl = camera2CameraControlImpl;
        this.completer = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The update must run first, since it returns the session update id the wait depends on.
        long updateSessionConfigSynchronous = cameraControl.updateSessionConfigSynchronous();
        ListenableFuture future = CallbackToFutureAdapter.getFuture(new SessionUpdateIdResolver(cameraControl, updateSessionConfigSynchronous));
        // The outer completer ends with whatever the inner wait ends with, so a caller waiting on
        // the outer future sees the update reach the camera.
        Futures.propagate(completer, future);
    }
}

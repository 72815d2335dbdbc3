/*
 * Resolver that turns "wait until the camera reaches a given session update id" into a future:
 * attaching the completer registers a SessionUpdateListener on the camera control with that id.
 */
package app.analytics;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class SessionUpdateIdResolver implements CallbackToFutureAdapter.Resolver<Void> {
    public final Camera2CameraControlImpl cameraControl;
    public final long updateId;

    public SessionUpdateIdResolver(Camera2CameraControlImpl camera2CameraControlImpl, long updateId) {
        cameraControl = camera2CameraControlImpl;
        this.updateId = updateId;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer<Void> completer) {
        // The listener completes this completer once a capture result carries an id at least as
        // new as updateId.
        cameraControl.addCaptureResultListener(new SessionUpdateListener(updateId, completer));
        // Returned label names the future and includes the awaited id, e.g.
        // "waitForSessionUpdateId:12".
        return "waitForSessionUpdateId:" + String.valueOf(updateId);
    }
}

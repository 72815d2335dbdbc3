/*
 * Resolver that starts an asynchronous session config update: attaching the completer hands an
 * UpdateSessionTask to an executor taken from the camera control. The task performs the update and
 * then waits for the matching session update id.
 */
package app.analytics;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class UpdateSessionResolver implements CallbackToFutureAdapter.Resolver<Void> {
    public final Camera2CameraControlImpl cameraControl;

    /**
     * Keeps the camera control, which is later passed to the task and supplies the executor.
     */
    public UpdateSessionResolver(Camera2CameraControlImpl camera2CameraControlImpl) {
        cameraControl = camera2CameraControlImpl;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer<Void> completer) {
        Executor executor;
        executor = cameraControl.c;
        // The completer is not completed here; the task completes it later on the executor's
        // thread.
        executor.execute(new UpdateSessionTask(cameraControl, completer));
        // Label that names the resulting future.
        return "updateSessionConfigAsync";
    }
}

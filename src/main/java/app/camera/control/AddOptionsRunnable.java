/*
 * Runs on the control's executor to install a new completer for an options update. It marks an
 * update as pending, fails any earlier completer still waiting, and stores the new one. If the
 * control is active it starts a session update whose completion runs CompleteRunnable; otherwise
 * the update stays pending until CameraActiveRunnable applies it on activation.
 */
package app.camera.control;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.analytics.UpdateSessionResolver;

public final class AddOptionsRunnable implements Runnable {
    public final Camera2CameraControl camera;
    public final CallbackToFutureAdapter.Completer completer;

    public AddOptionsRunnable(Camera2CameraControl camera2CameraControl, CallbackToFutureAdapter.Completer completer) {
        this.camera = camera2CameraControl;
        this.completer = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Camera2CameraControl camera2CameraControl = this.camera;
        // Set first so that, when the control is inactive, the flag stays true for the next
        // activation to pick up.
        camera2CameraControl.mPendingUpdate = true;
        CameraControl.OperationCanceledException operationCanceledException = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
        // Only one completer is tracked at a time, so a previous caller's future is failed rather
        // than left unresolved once its slot is overwritten below.
        CallbackToFutureAdapter.Completer completer = camera2CameraControl.mCompleter;
        if (completer != null) {
            completer.setException(operationCanceledException);
            camera2CameraControl.mCompleter = null;
        }
        camera2CameraControl.mCompleter = this.completer;
        if (camera2CameraControl.mIsActive) {
            Camera2CameraControlImpl camera2CameraControlImpl = camera2CameraControl.mCamera2CameraControlImpl;
            camera2CameraControlImpl.getClass();
            // The listener runs CompleteRunnable on the control's executor when the session update
            // finishes, whatever its outcome; nonCancellationPropagating means cancelling this
            // wrapper does not cancel the underlying update.
            Futures.nonCancellationPropagating(CallbackToFutureAdapter.getFuture(new UpdateSessionResolver(camera2CameraControlImpl))).addListener(new CompleteRunnable(camera2CameraControl), camera2CameraControl.mExecutor);
            camera2CameraControl.mPendingUpdate = false;
        }
    }
}

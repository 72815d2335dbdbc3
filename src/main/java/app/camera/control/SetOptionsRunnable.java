/*
 * Executed on the control's executor after ClearOptionsResolver posts it. It marks an update as
 * pending, fails any completer still waiting with OperationCanceledException and stores the new
 * one. If the control is active it starts a session update at once and clears the pending flag.
 * Otherwise the flag stays set for CameraActiveRunnable to act on when the control becomes active.
 */
package app.camera.control;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.analytics.UpdateSessionResolver;

public final class SetOptionsRunnable implements Runnable {
    public final Camera2CameraControl camera;
    public final CallbackToFutureAdapter.Completer completer;

    public SetOptionsRunnable(Camera2CameraControl camera2CameraControl, CallbackToFutureAdapter.Completer completer) {
        this.camera = camera2CameraControl;
        this.completer = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Camera2CameraControl camera2CameraControl = this.camera;
        // Must be set before the active check, because the inactive branch depends on this flag
        // surviving until activation.
        camera2CameraControl.mPendingUpdate = true;
        CameraControl.OperationCanceledException operationCanceledException = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
        // Overwriting the slot without failing its old completer would leave that caller's future
        // unresolved forever.
        CallbackToFutureAdapter.Completer completer = camera2CameraControl.mCompleter;
        if (completer != null) {
            completer.setException(operationCanceledException);
            camera2CameraControl.mCompleter = null;
        }
        camera2CameraControl.mCompleter = this.completer;
        if (camera2CameraControl.mIsActive) {
            Camera2CameraControlImpl camera2CameraControlImpl = camera2CameraControl.mCamera2CameraControlImpl;
            camera2CameraControlImpl.getClass();
            // CompleteRunnable is scheduled on the same executor, so it reads mCompleter under the
            // same single-executor ordering as this method.
            Futures.nonCancellationPropagating(CallbackToFutureAdapter.getFuture(new UpdateSessionResolver(camera2CameraControlImpl))).addListener(new CompleteRunnable(camera2CameraControl), camera2CameraControl.mExecutor);
            camera2CameraControl.mPendingUpdate = false;
        }
    }
}

/*
 * Applies a change of the control's active state on its executor. A repeat of the current state
 * does nothing. Going inactive fails the waiting completer, if any, with
 * OperationCanceledException and clears it. Going active applies an options update recorded while
 * inactive by starting a session update whose completion runs CompleteRunnable.
 */
package app.camera.control;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.analytics.UpdateSessionResolver;

public final class CameraActiveRunnable implements Runnable {
    public final Camera2CameraControl camera;
    public final boolean active;

    public CameraActiveRunnable(Camera2CameraControl camera2CameraControl, boolean active) {
        this.camera = camera2CameraControl;
        this.active = active;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Camera2CameraControl camera2CameraControl = this.camera;
        boolean wasActive = camera2CameraControl.mIsActive;
        boolean active = this.active;
        // Returning early keeps repeated activate or deactivate calls from failing the waiting
        // future or starting a second session update.
        if (wasActive == active) {
            return;
        }
        camera2CameraControl.mIsActive = active;
        // On deactivation only the waiting future is failed; mPendingUpdate is left as it is.
        if (!active) {
            CameraControl.OperationCanceledException operationCanceledException = new CameraControl.OperationCanceledException("The camera control has became inactive.");
            CallbackToFutureAdapter.Completer completer = camera2CameraControl.mCompleter;
            if (completer != null) {
                completer.setException(operationCanceledException);
                camera2CameraControl.mCompleter = null;
                return;
            }
            return;
        }
        // Options set while inactive are applied once the control becomes active.
        if (camera2CameraControl.mPendingUpdate) {
            Camera2CameraControlImpl camera2CameraControlImpl = camera2CameraControl.mCamera2CameraControlImpl;
            camera2CameraControlImpl.getClass();
            Futures.nonCancellationPropagating(CallbackToFutureAdapter.getFuture(new UpdateSessionResolver(camera2CameraControlImpl))).addListener(new CompleteRunnable(camera2CameraControl), camera2CameraControl.mExecutor);
            // Cleared after the update is started so that a later activation does not apply the
            // same options again.
            camera2CameraControl.mPendingUpdate = false;
        }
    }
}

/*
 * Resolves the control's stored completer with null when a session update finishes, then clears
 * the slot so the same future cannot be completed twice. If a newer completer has replaced the old
 * one, the newer one is the one resolved; with none stored, nothing happens.
 */
package app.camera.control;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CompleteRunnable implements Runnable {
    public final Camera2CameraControl camera;

    public CompleteRunnable(Camera2CameraControl camera2CameraControl) {
        this.camera = camera2CameraControl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Camera2CameraControl camera2CameraControl = this.camera;
        CallbackToFutureAdapter.Completer completer = camera2CameraControl.mCompleter;
        if (completer != null) {
            completer.set(null);
            camera2CameraControl.mCompleter = null;
        }
    }
}

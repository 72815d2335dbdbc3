/*
 * Turns a request to clear capture-request options into a future. The future's completer is posted
 * to the control's executor inside a SetOptionsRunnable, the same cancel-previous-then-update path
 * used for setting options.
 */
package app.camera.control;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ClearOptionsResolver implements CallbackToFutureAdapter.Resolver {
    public final Camera2CameraControl camera;

    public ClearOptionsResolver(Camera2CameraControl camera2CameraControl) {
        this.camera = camera2CameraControl;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Camera2CameraControl camera2CameraControl = this.camera;
        // Fails at once with a NullPointerException if the control is null.
        camera2CameraControl.getClass();
        SetOptionsRunnable setOptionsRunnable = new SetOptionsRunnable(camera2CameraControl, completer);
        camera2CameraControl.mExecutor.execute(setOptionsRunnable);
        // The returned string is only the debug tag for the future.
        return "clearCaptureRequestOptions";
    }
}

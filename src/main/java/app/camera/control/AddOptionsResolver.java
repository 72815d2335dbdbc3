/*
 * Turns a request to add capture-request options into a future. The resolver hands the future's
 * completer to an AddOptionsRunnable on the control's executor, so every change to the control's
 * shared completer and flags happens on that executor.
 */
package app.camera.control;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class AddOptionsResolver implements CallbackToFutureAdapter.Resolver {
    public final Camera2CameraControl camera;

    public AddOptionsResolver(Camera2CameraControl camera2CameraControl) {
        this.camera = camera2CameraControl;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Camera2CameraControl camera2CameraControl = this.camera;
        // Fails at once with a NullPointerException if the control is null.
        camera2CameraControl.getClass();
        AddOptionsRunnable addOptionsRunnable = new AddOptionsRunnable(camera2CameraControl, completer);
        camera2CameraControl.mExecutor.execute(addOptionsRunnable);
        // The returned string is only the debug tag CallbackToFutureAdapter attaches to the
        // future; it has no effect on the result.
        return "addCaptureRequestOptions";
    }
}

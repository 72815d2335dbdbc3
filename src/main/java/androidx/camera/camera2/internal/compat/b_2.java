/*
 * Packs a capture-completed event into a Runnable: the constructor keeps the wrapper, session,
 * request and total result, and run() passes the last three, in that order, to onCaptureCompleted
 * on the object in the wrapper's field a.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public final class b_2 implements Runnable {
    public final CameraCaptureSessionCompat$CaptureCallbackExecutorWrapper a;
    public final CameraCaptureSession b;
    public final CaptureRequest c;
    /**
     * The whole-capture result, forwarded as is.
     */
    public final TotalCaptureResult d;

    public b_2(CameraCaptureSessionCompat$CaptureCallbackExecutorWrapper cameraCaptureSessionCompat$CaptureCallbackExecutorWrapper, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, TotalCaptureResult totalCaptureResult) {
        this.a = cameraCaptureSessionCompat$CaptureCallbackExecutorWrapper;
        this.b = cameraCaptureSession;
        this.c = captureRequest;
        this.d = totalCaptureResult;
    }

    @Override
    public final void run() {
        this.a.a.onCaptureCompleted(this.b, this.c, this.d);
    }
}

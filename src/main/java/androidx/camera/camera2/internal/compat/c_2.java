/*
 * Packs a capture-progressed event into a Runnable: the constructor keeps the wrapper, session,
 * request and CaptureResult, and run() passes the last three to onCaptureProgressed on the object
 * in the wrapper's field a.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

public final class c_2 implements Runnable {
    public final CameraCaptureSessionCompat$CaptureCallbackExecutorWrapper a;
    public final CameraCaptureSession b;
    public final CaptureRequest c;
    /**
     * A plain CaptureResult rather than a TotalCaptureResult, since onCaptureProgressed takes a
     * partial result.
     */
    public final CaptureResult d;

    public c_2(CameraCaptureSessionCompat$CaptureCallbackExecutorWrapper cameraCaptureSessionCompat$CaptureCallbackExecutorWrapper, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, CaptureResult captureResult) {
        this.a = cameraCaptureSessionCompat$CaptureCallbackExecutorWrapper;
        this.b = cameraCaptureSession;
        this.c = captureRequest;
        this.d = captureResult;
    }

    @Override
    public final void run() {
        this.a.a.onCaptureProgressed(this.b, this.c, this.d);
    }
}

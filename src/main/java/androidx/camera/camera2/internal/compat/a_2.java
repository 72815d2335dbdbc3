/*
 * Packs the arguments of a capture-started event into a Runnable: the constructor stores the
 * wrapper, session, request, timestamp and frame number, and run() hands the last four to
 * onCaptureStarted on the object in the wrapper's field a.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

public final class a_2 implements Runnable {
    /**
     * Frame number; declared first but passed last, after the timestamp in d.
     */
    public final long e;
    public final CameraCaptureSessionCompat$CaptureCallbackExecutorWrapper a;
    public final CameraCaptureSession b;
    public final CaptureRequest c;
    public final long d;

    public a_2(CameraCaptureSessionCompat$CaptureCallbackExecutorWrapper cameraCaptureSessionCompat$CaptureCallbackExecutorWrapper, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, long timestamp, long frameNumber) {
        this.a = cameraCaptureSessionCompat$CaptureCallbackExecutorWrapper;
        this.b = cameraCaptureSession;
        this.c = captureRequest;
        this.d = timestamp;
        this.e = frameNumber;
    }

    @Override
    public final void run() {
        this.a.a.onCaptureStarted(this.b, this.c, this.d, this.e);
    }
}

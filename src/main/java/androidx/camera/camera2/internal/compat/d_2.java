/*
 * Packs a capture-sequence-completed event into a Runnable: the constructor keeps the wrapper,
 * session, sequence id and frame number, and run() passes the last three to
 * onCaptureSequenceCompleted on the object in the wrapper's field a.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;

public final class d_2 implements Runnable {
    public final CameraCaptureSessionCompat$CaptureCallbackExecutorWrapper a;
    public final long d;
    public final CameraCaptureSession b;
    public final int c;

    public d_2(CameraCaptureSessionCompat$CaptureCallbackExecutorWrapper cameraCaptureSessionCompat$CaptureCallbackExecutorWrapper, CameraCaptureSession cameraCaptureSession, int sequenceId, long frameNumber) {
        this.a = cameraCaptureSessionCompat$CaptureCallbackExecutorWrapper;
        this.b = cameraCaptureSession;
        this.c = sequenceId;
        this.d = frameNumber;
    }

    @Override
    public final void run() {
        this.a.a.onCaptureSequenceCompleted(this.b, this.c, this.d);
    }
}

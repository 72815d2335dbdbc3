/*
 * Packs a configure-failed event into a Runnable: the constructor keeps the state wrapper and
 * session, and run() calls onConfigureFailed with that session on the object in the wrapper's
 * field a.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;

public final class n_2 implements Runnable {
    public final CameraCaptureSessionCompat$StateCallbackExecutorWrapper a;
    public final CameraCaptureSession b;

    public n_2(CameraCaptureSessionCompat$StateCallbackExecutorWrapper cameraCaptureSessionCompat$StateCallbackExecutorWrapper, CameraCaptureSession cameraCaptureSession) {
        this.a = cameraCaptureSessionCompat$StateCallbackExecutorWrapper;
        this.b = cameraCaptureSession;
    }

    @Override
    public final void run() {
        this.a.a.onConfigureFailed(this.b);
    }
}

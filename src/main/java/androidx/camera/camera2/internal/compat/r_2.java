/*
 * Packs a camera-device opened event into a Runnable: the constructor keeps the device state
 * wrapper and device, and run() calls onOpened with that device on the wrapper's field a.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraDevice;

public final class r_2 implements Runnable {
    public final CameraDeviceCompat$StateCallbackExecutorWrapper a;
    public final CameraDevice b;

    public r_2(CameraDeviceCompat$StateCallbackExecutorWrapper cameraDeviceCompat$StateCallbackExecutorWrapper, CameraDevice cameraDevice) {
        this.a = cameraDeviceCompat$StateCallbackExecutorWrapper;
        this.b = cameraDevice;
    }

    @Override
    public final void run() {
        this.a.a.onOpened(this.b);
    }
}

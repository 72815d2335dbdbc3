/*
 * Packs a camera-available event into a Runnable: run() passes the stored camera id to
 * onCameraAvailable on the object in the wrapper's field b, not field a.
 */
package androidx.camera.camera2.internal.compat;

public final class s_2 implements Runnable {
    public final CameraManagerCompat$AvailabilityCallbackExecutorWrapper a;
    public final String b;

    public s_2(CameraManagerCompat$AvailabilityCallbackExecutorWrapper cameraManagerCompat$AvailabilityCallbackExecutorWrapper, String cameraId) {
        this.a = cameraManagerCompat$AvailabilityCallbackExecutorWrapper;
        this.b = cameraId;
    }

    @Override
    public final void run() {
        this.a.b.onCameraAvailable(this.b);
    }
}

/*
 * Packs an access-priorities-changed event into a Runnable with no arguments; run() calls
 * onCameraAccessPrioritiesChanged on the object in the wrapper's field b.
 */
package androidx.camera.camera2.internal.compat;

public final class t_2 implements Runnable {
    public final CameraManagerCompat$AvailabilityCallbackExecutorWrapper a;

    public t_2(CameraManagerCompat$AvailabilityCallbackExecutorWrapper cameraManagerCompat$AvailabilityCallbackExecutorWrapper) {
        this.a = cameraManagerCompat$AvailabilityCallbackExecutorWrapper;
    }

    @Override
    public final void run() {
        this.a.b.onCameraAccessPrioritiesChanged();
    }
}

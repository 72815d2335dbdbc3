/*
 * Capture result listener that completes a future once the camera reports a session update id at
 * least as new as the awaited one. Each result is checked through its request's tag: only a
 * TagBundle tag holding the "CameraControlSessionUpdateId" key can satisfy the wait.
 * SessionUpdateIdResolver creates it and registers it on the camera control.
 */
package app.analytics;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.impl.TagBundle;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class SessionUpdateListener implements Camera2CameraControlImpl.CaptureResultListener {
    /**
     * Completed with null once the awaited id is reached; it is never failed or cancelled here.
     */
    public final CallbackToFutureAdapter.Completer completer;
    /**
     * Lowest session update id that satisfies the wait.
     */
    public final long updateId;

    public SessionUpdateListener(long updateId, CallbackToFutureAdapter.Completer completer) {
        this.updateId = updateId;
        this.completer = completer;
    }

    // Completes once a capture result carries a session update id at least as new as the awaited one
    @Override // androidx.camera.camera2.internal.Camera2CameraControlImpl.CaptureResultListener
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        boolean reached = false;
        // A result with no request, a tag that is not a TagBundle, or no id under the key leaves
        // reached false.
        CaptureRequest request = totalCaptureResult.getRequest();
        if (request != null) {
            Object tag = totalCaptureResult.getRequest().getTag();
            if (tag instanceof TagBundle) {
                Long l = (Long) ((TagBundle) tag).getTag("CameraControlSessionUpdateId");
                // Any newer id also counts: with updateId 7, an id of 6 returns false, while 7 or
                // 9 completes the future.
                if (l != null && l.longValue() >= updateId) {
                    reached = true;
                }
            }
        }
        // Returns true only on the result that completed the future, and false on every other
        // result.
        if (reached) {
            completer.set(null);
            return true;
        }
        return false;
    }
}

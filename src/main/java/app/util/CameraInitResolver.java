/*
 * Turns camera initialization into a future. Once the adapter hands over its completer, the start
 * time is read and attempt 1 is queued on the CameraX instance's executor. The context, completer
 * and executor are passed along so later attempts can reuse them.
 */
package app.util;

import android.content.Context;
import android.os.SystemClock;

import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class CameraInitResolver implements CallbackToFutureAdapter.Resolver {
    public final CameraX cameraX;
    public final Context context;

    public CameraInitResolver(CameraX cameraX, Context context) {
        this.cameraX = cameraX;
        this.context = context;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CameraX cameraX = this.cameraX;
        cameraX.getClass();
        // This is read only once, so the retry chain keeps measuring from this first start.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Context context = this.context;
        Executor executor = cameraX.d;
        // The first initialization attempt runs on the camera executor.
        executor.execute(() -> {
            CameraX.a(1, elapsedRealtime, context, cameraX, completer, executor);
        });
        return "CameraX initInternal";
    }
}

/*
 * Carries the state of one camera initialization attempt so the next one can be queued: the
 * attempt count, start time, context, CameraX, completer and executor. Running it posts a call to
 * CameraX.a with the count raised by one and every other value unchanged.
 */
package app.util;

import android.content.Context;

import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class InitRetryRunnable implements Runnable {
        public final int attempt;
        public final Executor executor;
        public final Context context;
        public final CameraX cameraX;
        /**
         * This is passed on unchanged, so each retry measures from the first start.
         */
        public final long startTime;
        public final CallbackToFutureAdapter.Completer completer;

        public InitRetryRunnable(int attempt, long startTime, Context context, CameraX cameraX, CallbackToFutureAdapter.Completer completer, Executor executor) {
            this.cameraX = cameraX;
            this.executor = executor;
            this.startTime = startTime;
            this.attempt = attempt;
            this.context = context;
            this.completer = completer;
        }

        @Override
        public final void run() {
            // Schedules the next attempt on the same executor.
            this.executor.execute(() -> CameraX.a(this.attempt + 1, this.startTime, this.context, this.cameraX, this.completer, this.executor));
        }
    }

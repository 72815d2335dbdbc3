/*
 * When run, cancels the captured SettableFuture with interruption allowed if
 * workerWrapper.v.isCancelled() returns true. Otherwise it does nothing.
 */
package app.work.runtime;

import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.utils.futures.SettableFuture;

public final class WorkerCancelWatcher implements Runnable {
    public final SettableFuture future;
    public final WorkerWrapper workerWrapper;

    public WorkerCancelWatcher(WorkerWrapper workerWrapper, SettableFuture settableFuture) {
        this.workerWrapper = workerWrapper;
        this.future = settableFuture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The check happens once per run, so a cancellation that happens afterwards reaches the
        // future only if run is called again.
        if (this.workerWrapper.v.isCancelled()) {
            this.future.cancel(true);
        }
    }
}

/*
 * Either cancels a SettableFuture or links it to an asynchronous foreground-info request,
 * depending on whether foregroundRunnable.a reports cancellation.
 */
package app.background.process;

import androidx.work.impl.utils.WorkForegroundRunnable;
import androidx.work.impl.utils.futures.SettableFuture;

public final class ForegroundInfoFutureRunnable implements Runnable {

    public final WorkForegroundRunnable foregroundRunnable;

    public final SettableFuture future;

    public ForegroundInfoFutureRunnable(WorkForegroundRunnable foregroundRunnable, SettableFuture future) {
        this.foregroundRunnable = foregroundRunnable;
        this.future = future;
    }

    @Override
    public void run() {
        // Cancellation is checked first, so a cancelled job does not reach getForegroundInfoAsync.
        if (foregroundRunnable.a.isCancelled()) {
            future.cancel(true);
        } else {
            // setFuture makes this future finish with the outcome of the returned future,
            // including its failure or cancellation.
            future.setFuture(foregroundRunnable.d.getForegroundInfoAsync());
        }
    }
}

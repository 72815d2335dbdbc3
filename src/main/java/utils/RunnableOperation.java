/*
 * Adapts a Runnable to RetryingExecutor.Operation: it runs the task once and returns
 * RetryingExecutor.e, and anything the task throws propagates.
 */
package utils;

import com.urbanairship.util.RetryingExecutor;

public final class RunnableOperation implements RetryingExecutor.Operation {
    public final Runnable task;

    public RunnableOperation(Runnable runnable) {
        this.task = runnable;
    }

    @Override
    public final RetryingExecutor.Result run() {
        this.task.run();
        return RetryingExecutor.e;
    }
}

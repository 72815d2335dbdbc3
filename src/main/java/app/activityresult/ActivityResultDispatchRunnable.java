/*
 * Wraps a request code and a contract's synchronous result as a Runnable, so the result can be
 * handed to an ActivityResultRegistry later, for example after being posted to a handler.
 */
package app.activityresult;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

public final class ActivityResultDispatchRunnable implements Runnable {

    public final ActivityResultRegistry registry;

    public final int requestCode;

    public final ActivityResultContract.SynchronousResult synchronousResult;

    public ActivityResultDispatchRunnable(
            ActivityResultRegistry registry,
            int requestCode,
            ActivityResultContract.SynchronousResult synchronousResult) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.synchronousResult = synchronousResult;
    }

    @Override
    public void run() {
        // Uses the value overload of dispatchResult, so the registry gets the ready result
        // directly instead of parsing a result code and Intent.
        registry.dispatchResult(requestCode, synchronousResult.getValue());
    }
}

/*
 * When run, calls the WorkManager Processor's onExecuted for the captured WorkGenerationalId with
 * false as the boolean argument. Both values are fixed at construction, so each instance always
 * reports the same work item.
 */
package app.work.runtime;

import androidx.work.impl.Processor;
import androidx.work.impl.model.WorkGenerationalId;

public final class ExecutedNotifier implements Runnable {
    public final Processor processor;
    public final WorkGenerationalId workGenerationalId;

    public ExecutedNotifier(Processor processor, WorkGenerationalId workGenerationalId) {
        this.processor = processor;
        this.workGenerationalId = workGenerationalId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.processor.onExecuted(this.workGenerationalId, false);
    }
}

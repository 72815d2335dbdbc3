package app.automation.tasks;

import com.urbanairship.automation.InAppAutomation;
import com.urbanairship.meteredusage.MeteredUsageEventEntity;

/**
 * Adds one metered usage event when run, not at construction. The event captured in the
 * constructor is the one added.
 */
public final class AddMeteredUsageEventTask implements Runnable {
    public final MeteredUsageEventEntity val$event;
    public final InAppAutomation val$this$0;

    public AddMeteredUsageEventTask(InAppAutomation inAppAutomation, MeteredUsageEventEntity meteredUsageEventEntity) {
        this.val$this$0 = inAppAutomation;
        this.val$event = meteredUsageEventEntity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.val$this$0.l.addEvent(this.val$event);
    }
}

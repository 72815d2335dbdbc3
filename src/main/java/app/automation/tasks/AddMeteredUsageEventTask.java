/*
 * Defers recording a metered-usage event: the task holds the automation instance and the event,
 * and when run hands the event to addEvent on the automation's l field.
 */
package app.automation.tasks;

import com.urbanairship.automation.InAppAutomation;
import com.urbanairship.meteredusage.MeteredUsageEventEntity;

public final class AddMeteredUsageEventTask implements Runnable {
    public final MeteredUsageEventEntity event;
    public final InAppAutomation automation;

    public AddMeteredUsageEventTask(InAppAutomation inAppAutomation, MeteredUsageEventEntity meteredUsageEventEntity) {
        this.automation = inAppAutomation;
        this.event = meteredUsageEventEntity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.automation.l.addEvent(this.event);
    }
}

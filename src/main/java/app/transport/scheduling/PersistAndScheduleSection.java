/*
 * Critical section, built by EventScheduleTask, that persists one event for a transport context.
 * It then calls schedule on the scheduler's a member for that same context. persist always runs
 * first, and if it throws, the schedule call is skipped.
 */
package app.transport.scheduling;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class PersistAndScheduleSection implements SynchronizationGuard.CriticalSection {
    public final DefaultScheduler scheduler;
    public final TransportContext transportContext;
    public final EventInternal event;

    public PersistAndScheduleSection(DefaultScheduler scheduler, TransportContext transportContext, EventInternal event) {
        super();
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.event = event;
    }

    // Stores the event and asks the work scheduler to upload it.
    @Override
    public Object execute() {
        DefaultScheduler scheduler = this.scheduler;
        // scheduler.d is cast to SQLiteEventStore, so any other store type throws
        // ClassCastException before anything is persisted.
        SQLiteEventStore store = (SQLiteEventStore) scheduler.d;
        TransportContext ctx = this.transportContext;
        EventInternal event = this.event;
        store.persist(ctx, event);
        scheduler.a.schedule(ctx, 1, false);
        // Returns null because the section yields no value, and EventScheduleTask does not use
        // runCriticalSection's result.
        return null;
    }
}

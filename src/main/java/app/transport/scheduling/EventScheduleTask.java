/*
 * Hands one event to its transport backend for decoration, then persists and schedules it inside a
 * critical section. run first looks up the backend by the context's backend name. If nothing comes
 * back, run logs a warning and stops. Otherwise it decorates the event and runs a
 * PersistAndScheduleSection through the guard. Any Exception thrown on this path is caught and
 * logged, so it does not leave run.
 */
package app.transport.scheduling;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.logging.Logger;

public final class EventScheduleTask implements Runnable {
    public final DefaultScheduler scheduler;
    public final TransportContext transportContext;
    public final EventInternal event;

    public EventScheduleTask(DefaultScheduler scheduler, TransportContext transportContext, com.google.android.datatransport.runtime.a_2 ackCallback, EventInternal event) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public void run() {
        DefaultScheduler scheduler = this.scheduler;
        TransportContext ctx = this.transportContext;
        EventInternal event = this.event;
        Logger logger = DefaultScheduler.f;

        try {
            // The lookup and the warning text both use getBackendName, so the log names the exact
            // key that returned null.
            TransportBackend backend = scheduler.c.get(ctx.getBackendName());
            if (backend == null) {
                String err = "Transport backend '" + ctx.getBackendName() + "' is not registered";
                logger.warning(err);
                // The exception is built but neither thrown nor handed on.
                new IllegalArgumentException(err);
            } else {
                // The decorated event, not the original one, is what the critical section stores.
                EventInternal decorated = backend.decorate(event);
                SynchronizationGuard guard = scheduler.e;
                // Persisting and scheduling share one section, so both steps run under the same
                // guard call.
                PersistAndScheduleSection persist = new PersistAndScheduleSection(
                        scheduler, ctx, decorated);
                ((SQLiteEventStore) guard).runCriticalSection(persist);
            }
        } catch (Exception e) {
            // If getMessage() returns null, string concatenation makes the warning end with the
            // text null.
            logger.warning("Error scheduling event " + e.getMessage());
        }
    }
}

/*
 * Defers unregistering an application listener: when run, the task removes the stored listener
 * from the monitor's a field, so the removal happens on whichever thread executes it.
 */
package app.automation.tasks;

import com.urbanairship.app.ApplicationListener;
import com.urbanairship.iam.InAppActivityMonitor;

public final class RemoveAppListenerTask implements Runnable {
    public final InAppActivityMonitor monitor;
    public final ApplicationListener listener;

    public RemoveAppListenerTask(InAppActivityMonitor inAppActivityMonitor, ApplicationListener applicationListener) {
        this.monitor = inAppActivityMonitor;
        this.listener = applicationListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.monitor.a.removeApplicationListener(this.listener);
    }
}

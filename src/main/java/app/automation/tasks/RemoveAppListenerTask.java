package app.automation.tasks;

import com.urbanairship.app.ApplicationListener;
import com.urbanairship.iam.InAppActivityMonitor;

/**
 * Removes the listener only when run, so removal happens on whichever executor runs this task.
 */
public final class RemoveAppListenerTask implements Runnable {
    public final InAppActivityMonitor val$this$0;
    public final ApplicationListener val$listener;

    public RemoveAppListenerTask(InAppActivityMonitor inAppActivityMonitor, ApplicationListener applicationListener) {
        this.val$this$0 = inAppActivityMonitor;
        this.val$listener = applicationListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.val$this$0.a.removeApplicationListener(this.val$listener);
    }
}

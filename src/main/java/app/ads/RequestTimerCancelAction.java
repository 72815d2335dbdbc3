/*
 * Runs the wrapped action only if the timer is not cleaned up and still holds a job, then clears
 * the job reference so a repeat invocation does nothing.
 */
package app.ads;

import com.caltano.platform.privivan.PrivivanRequestTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RequestTimerCancelAction implements Function0 {
    public final PrivivanRequestTimer timer;
    public final Function0 action;

    public RequestTimerCancelAction(PrivivanRequestTimer timer, Function0 action) {
        this.timer = timer;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        PrivivanRequestTimer timer = this.timer;
        Function0 action = this.action;
        if (!timer.cleanedUp && timer.timerJob != null) {
            action.invoke();
            // Clearing happens after the action runs, so if the action throws, timerJob stays set.
            timer.timerJob = null;
        }
        return Unit.INSTANCE;
    }
}

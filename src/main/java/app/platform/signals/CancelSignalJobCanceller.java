package app.platform.signals;

import android.os.CancellationSignal;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

// Cancels the wrapped coroutine job when the cancellation signal fires.
public final class CancelSignalJobCanceller implements CancellationSignal.OnCancelListener {
    public final Job $job;

    public CancelSignalJobCanceller(Job job) {
        $job = job;
    }

    /**
     * The job must be a JobSupport, or the cast throws. A null cause cancels with the default
     * cancellation exception.
     */
    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        ((JobSupport) this.$job).cancel(null);
    }

}

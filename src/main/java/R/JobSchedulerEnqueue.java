/*
 * Static helper that hands one work item to the scheduler under the given job, dropping the
 * scheduler's int result.
 */
package R;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;

public abstract class JobSchedulerEnqueue {
    public static void enqueueWork(JobScheduler scheduler, JobInfo jobInfo, JobWorkItem jobWorkItem) {
        scheduler.enqueue(jobInfo, jobWorkItem);
    }
}

/*
 * Static helper that sets the content-trigger maximum delay, in milliseconds, on a
 * JobInfo.Builder.
 */
package app.jobs.builder;

import android.app.job.JobInfo;

public abstract class JobContentMaxDelayBuilder {
   public static void setTriggerContentMaxDelay(JobInfo.Builder builder, long delay) {
      builder.setTriggerContentMaxDelay(delay);
   }
}

/*
 * Static helper that passes a content-change update delay, in milliseconds, to a JobInfo.Builder.
 */
package app.jobs.builder;

import android.app.job.JobInfo;

public abstract class JobContentUpdateDelayBuilder {
   public static void setTriggerContentUpdateDelay(JobInfo.Builder builder, long delay) {
      builder.setTriggerContentUpdateDelay(delay);
   }
}

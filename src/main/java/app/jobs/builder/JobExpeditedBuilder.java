/*
 * Static helper that always marks the given JobInfo.Builder as expedited.
 */
package app.jobs.builder;

import android.app.job.JobInfo;

public abstract class JobExpeditedBuilder {
   public static void setExpedited(JobInfo.Builder builder) {
      builder.setExpedited(true);
   }
}

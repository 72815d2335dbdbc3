/*
 * Static helper that adds one content URI trigger to a JobInfo.Builder.
 */
package app.jobs.builder;

import android.app.job.JobInfo;

public abstract class JobTriggerUriBuilder {
   public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
      builder.addTriggerContentUri(uri);
   }
}

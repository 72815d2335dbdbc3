/*
 * Static helper that sets on a JobInfo.Builder whether the job requires storage not low.
 */
package app.jobs.builder;

import android.app.job.JobInfo;

public abstract class JobStorageConstraintBuilder {
   public static void setRequiresStorageNotLow(JobInfo.Builder builder, boolean required) {
      builder.setRequiresStorageNotLow(required);
   }
}

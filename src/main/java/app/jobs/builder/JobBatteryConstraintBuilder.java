/*
 * Static helper that sets on a JobInfo.Builder whether the job requires battery not low.
 */
package app.jobs.builder;

import android.app.job.JobInfo;

public abstract class JobBatteryConstraintBuilder {
   public static void setRequiresBatteryNotLow(JobInfo.Builder builder, boolean required) {
      builder.setRequiresBatteryNotLow(required);
   }
}

/*
 * Static helper that always marks a JobInfo.Builder as important while the app is in the
 * foreground.
 */
package app.jobs.builder;

import android.app.job.JobInfo;

public abstract class JobImportanceBuilder {
   public static void setImportantWhileForeground(JobInfo.Builder builder) {
      builder.setImportantWhileForeground(true);
   }
}

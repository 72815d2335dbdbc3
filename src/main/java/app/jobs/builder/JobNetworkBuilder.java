/*
 * Static helper that sets the network request a job requires on a JobInfo.Builder.
 */
package app.jobs.builder;

import android.app.job.JobInfo;
import android.net.NetworkRequest;

public abstract class JobNetworkBuilder {
   public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest request) {
      builder.setRequiredNetwork(request);
   }
}

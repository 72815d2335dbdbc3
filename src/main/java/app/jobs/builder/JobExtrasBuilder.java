/*
 * Stores the periodic flag in a PersistableBundle under the EXTRA_IS_PERIODIC key.
 */
package app.jobs.builder;

import android.os.PersistableBundle;

public abstract class JobExtrasBuilder {
   public static void setPeriodicExtra(PersistableBundle bundle, boolean periodic) {
      bundle.putBoolean("EXTRA_IS_PERIODIC", periodic);
   }
}

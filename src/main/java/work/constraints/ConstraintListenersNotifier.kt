/*
 * Runnable that pushes the tracker's current value to each constraint controller, in list order.
 */
package work.constraints

import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.constraints.trackers.ConstraintTracker

/** Passes the tracker's current state to every listener. */
class ConstraintListenersNotifier<T>(
    private val listenersList: List<ConstraintController<T>>,
    private val tracker: ConstraintTracker<T>,
) : Runnable {
   override fun run() {
      for (controller in listenersList) {
         // The tracker value is read anew for each controller.
         controller.onConstraintChanged(tracker.e)
      }
   }
}

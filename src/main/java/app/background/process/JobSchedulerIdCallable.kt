/*
 * Draws the next job scheduler id from the counter in the work database and keeps the result
 * within 0..maxId by resetting the stored counter when the id falls outside that range.
 */
package app.background.process

import androidx.work.impl.model.Preference
import androidx.work.impl.utils.IdGenerator
import androidx.work.impl.utils.nextId
import java.util.concurrent.Callable

class JobSchedulerIdCallable(
    private val generator: IdGenerator,
    private val maxId: Int,
) : Callable<Int> {

    override fun call(): Int {
        val database = generator.workDatabase
        var id = database.nextId("next_job_scheduler_id")
        // Ensure this is a valid JobScheduler ID.
        if (id < 0 || id > maxId) {
            // A negative id or one above maxId stores 1 and returns 0 instead. For example, with
            // maxId 100, an id of 101 yields 0.
            database.preferenceDao().insertPreference(Preference("next_job_scheduler_id", 1))
            id = 0
        }
        return id
    }
}

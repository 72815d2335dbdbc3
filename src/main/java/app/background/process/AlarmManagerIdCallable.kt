/*
 * Returns the next alarm manager id from the counter kept in the generator's work database under
 * next_alarm_manager_id.
 */
package app.background.process

import androidx.work.impl.utils.IdGenerator
import androidx.work.impl.utils.nextId
import java.util.concurrent.Callable

class AlarmManagerIdCallable(private val generator: IdGenerator) : Callable<Int> {
    override fun call(): Int = generator.workDatabase.nextId("next_alarm_manager_id")
}

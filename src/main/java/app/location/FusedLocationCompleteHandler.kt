/*
 * Turns the completion of a fused location task into one DataSourceResult sent on a producer
 * channel. A usable location is sent as a Success holding the converted coordinates. Otherwise it
 * sends an Error that holds the task's exception, or a newly made one that is also logged as a
 * warning.
 */
package app.location

import android.location.Location
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.caltano.platform.feature.storedirectory.data.DataSourceResult
import com.caltano.platform.feature.storedirectory.data.FetchLocationCompleteCallback
import com.caltano.platform.feature.storedirectory.data.toSwiftlyLatLong
import com.caltano.platform.util.coordinates.SwiftlyLatLong
import com.caltano.platform.util.logger
import kotlinx.coroutines.channels.ProducerScope

internal class FusedLocationCompleteHandler(
    completeCallback: FetchLocationCompleteCallback,
    private val producer: ProducerScope<Any>,
) : OnCompleteListener<Location> {
    override fun onComplete(lastLocation: Task<Location>) {
        // The result of a failed task can't be read, only its exception.
        val location = if (lastLocation.isSuccessful) lastLocation.result else null
        // sll is null both when the task failed and when it succeeded without a location.
        when (val sll = location?.toSwiftlyLatLong()) {
            null -> {
                val failure = lastLocation.exception
                if (failure != null) {
                    producer.trySend(DataSourceResult.Error<Exception>(failure))
                } else {
                    // This branch is reached when a task succeeds but reports no last known
                    // location.
                    val exception = Exception("Fetching last fused location failed with no exception")
                    producer.trySend(DataSourceResult.Error<Exception>(exception))
                    logger.w { "fetching last fused location failed with no exception" }
                }
            }
            else -> {
                // trySend does not suspend, and its result is ignored, so a closed channel drops
                // the value.
                producer.trySend(DataSourceResult.Success<SwiftlyLatLong>(sll))
            }
        }
    }
}

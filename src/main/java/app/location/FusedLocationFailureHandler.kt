package app.location

import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.gms.tasks.OnFailureListener
import com.google.common.util.concurrent.ListenableFuture
import com.caltano.platform.feature.storedirectory.data.DataSourceResult
import com.caltano.platform.util.logger
import kotlinx.coroutines.channels.ProducerScope

// Serves both as a future resolver and as a location failure listener, so the held object is either a future or a producer.
internal class FusedLocationFailureHandler(private val future: Any) : OnFailureListener, CallbackToFutureAdapter.Resolver<Any> {
    /**
     * This is only valid when the held object is a ListenableFuture; otherwise the cast throws.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any? {
        // The body of Futures.nonCancellationPropagating: the result goes on, a cancel does not.
        Futures.addCallback(future as ListenableFuture<Any>, object : FutureCallback<Any> {
            override fun onSuccess(result: Any?) { completer.set(result) }
            override fun onFailure(t: Throwable) { completer.setException(t) }
        }, CameraXExecutors.directExecutor())
        return "nonCancellationPropagating[$future]"
    }

    /**
     * This is only valid when the held object is a ProducerScope. trySend does not suspend, and it
     * drops the error if the channel is full or closed.
     */
    override fun onFailure(e: Exception) {
        val attrs = mapOf("context" to "fetching last fused location failed")
        // This produces "context=fetching last fused location failed".
        val message = attrs.entries.joinToString(" ")
        logger.e(e) { message }
        (future as ProducerScope<Any>).trySend(DataSourceResult.Error<Exception>(e))
    }
}

/*
 * Lets a Kotlin function that returns a ListenableFuture act as an AsyncFunction by passing the
 * input through and returning the function's future.
 */
package util.futures

import androidx.camera.core.impl.utils.futures.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture

/**
 * Adapts a Kotlin function to an [AsyncFunction].
 */
internal class FunctionAsyncAdapter(
    private val function: (Any?) -> ListenableFuture<Any?>,
) : AsyncFunction<Any?, Any?> {
    override fun apply(input: Any?): ListenableFuture<Any?> = function(input)
}

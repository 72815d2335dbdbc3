/*
 * Wraps each observed value in a DistinctValuePoster on the executor. The comparison with the
 * previous value and the post to the mediator therefore happen on the executor's thread rather
 * than the observer's, and they share the old ref across runs.
 */
package app.notifications

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

class DistinctUntilChangedObserver<T>(
    private val executor: Executor,
    private val old: Ref.ObjectRef<T?>,
    private val areEqual: (T?, T?) -> Boolean,
    private val distinctMediator: MediatorLiveData<T?>,
) : Observer<T?> {

    override fun onChanged(value: T?) {
        executor.execute(
            DistinctValuePoster(
                old = old,
                areEqual = areEqual,
                value = value,
                distinctMediator = distinctMediator,
            ),
        )
    }
}
